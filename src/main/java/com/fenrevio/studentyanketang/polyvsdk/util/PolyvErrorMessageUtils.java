/*
 * Maps a player error code to user-facing text: the not-local code asks the user to download
 * first, and any other code gets a generic retry message ending with the code.
 */
package com.fenrevio.studentyanketang.polyvsdk.util;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 播放错误码对应的提示文字。
 */
public class PolyvErrorMessageUtils {

    private PolyvErrorMessageUtils() {
    }

    public static String getPlayErrorMessage(int errorCode) {
        switch (errorCode) {
            case PolyvVideoView.ERROR_NOT_LOCAL:
                return "本地没有这个视频文件，请先下载视频";
            default:
                return "视频播放失败，请尝试切换网络重新播放或者向管理员反馈(error code " + errorCode + ")";
        }
    }
}
