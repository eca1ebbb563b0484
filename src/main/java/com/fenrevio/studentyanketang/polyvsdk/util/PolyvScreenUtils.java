/*
 * Computes and caches a portrait player height at 9/16 of the screen's shorter side, and reports
 * whether the current configuration is landscape; getHeight16_9 only reads the cached value.
 */
package com.fenrevio.studentyanketang.polyvsdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 播放器屏幕工具：竖屏时播放区域按屏幕宽度的 16:9 计算高度；判断当前是否横屏。
 */
public class PolyvScreenUtils {

    /** 竖屏播放区域的高度（generateHeight16_9 计算后保存） */
    private static int height16_9;

    private PolyvScreenUtils() {
    }

    /**
     * 按屏幕短边（竖屏时的宽度）计算 16:9 的播放区域高度并保存，返回该高度。
     */
    public static int generateHeight16_9(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Using the shorter side gives the same height in either orientation: for 1080x1920, width
        // is 1080 and 1080 * 9 / 16 truncates to 607.
        int width = Math.min(dm.widthPixels, dm.heightPixels);
        height16_9 = width * 9 / 16;
        return height16_9;
    }

    /** 竖屏播放区域高度；未计算过时返回 0 */
    public static int getHeight16_9() {
        return height16_9;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
