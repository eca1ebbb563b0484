// Stand-in for PictureSelector 2.2.x's LocalMedia (com.luck.picture.lib; the served builds are
// androidx-only): one picked or captured file, as a readable local path with its MIME type.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String pictureType;
    private final long duration;

    public LocalMedia(String path, String pictureType, long duration) {
        this.path = path;
        this.pictureType = pictureType;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** The MIME type, e.g. "image/jpeg" or "video/mp4". */
    public String getPictureType() {
        return pictureType;
    }

    /** Play length in ms for video and audio, else 0. */
    public long getDuration() {
        return duration;
    }

    /** Nothing is cropped here: the system picker hands back the file as chosen. */
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }
}
