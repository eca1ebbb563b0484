/*
 * Holds a local video's duration, file path and thumbnail path, each set through its own setter
 * with no checks.
 */
package com.fenrevio.studentyanketang.beans;

/**
 * 本地视频信息（从 MediaStore 读取）
 */
public class VideoBean {
    private int duration;
    private String path;
    private String thumbPath;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
