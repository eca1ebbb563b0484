/*
 * Launches the PictureSelector gallery or camera with fixed limits and modes for each screen.
 * Every launch uses the same CHOOSE_REQUEST code, so a screen that starts several of these can
 * tell the results apart only by its own state. The sharing variants pass the current selection
 * back in so that it appears as already chosen.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 选图、拍照的几种固定配置。结果都以 PictureConfig.CHOOSE_REQUEST 回到页面的 onActivityResult，
 * 用 PictureSelector.obtainMultipleResult(data) 取出。
 */
public class PictureSeleteUtils {

    /**
     * 发动态最多选 5 个（图片或视频）
     */
    private static final int SHARE_MAX = 5;

    /**
     * 从相册选图片，max 为 1 时单选
     */
    public static void showPictureSelete(Activity activity, int max) {
        // Images only. A max of 1, or 0 or less, gives SINGLE mode; any larger value allows
        // multiple picks up to max.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(max)
                .selectionMode(max > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 拍照（或录像）
     *
     * @param mimeType      PictureMimeType.ofImage() / ofVideo()
     * @param selectionMode PictureConfig.SINGLE / MULTIPLE
     */
    public static void showCamera(Activity activity, int mimeType, int max, int selectionMode) {
        // mimeType and selectionMode go straight to the library, so callers should pass
        // PictureMimeType and PictureConfig constants.
        PictureSelector.create(activity)
                .openCamera(mimeType)
                .maxSelectNum(max)
                .selectionMode(selectionMode)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 发动态时拍照或录像，结果加在已选的后面
     */
    public static void showCamera(Activity activity, int mimeType, List<LocalMedia> selectList) {
        // Uses the fixed limit of five in MULTIPLE mode, and selectList is handed to
        // selectionMedia as the earlier picks.
        PictureSelector.create(activity)
                .openCamera(mimeType)
                .maxSelectNum(SHARE_MAX)
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 发动态时从相册选图片或视频，保留已选的
     */
    public static void showGallery(Activity activity, List<LocalMedia> selectList) {
        // ofAll allows both images and videos, unlike showPictureSelete, which shows images only.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(SHARE_MAX)
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 私信发图片：一次拍一张
     */
    public static void showPrivateLetterCamera(Activity activity, int mimeType, List<LocalMedia> selectList) {
        // Opens the camera in SINGLE mode with a limit of one, so the result holds at most one
        // item.
        PictureSelector.create(activity)
                .openCamera(mimeType)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 私信发图片：一次选一张
     */
    public static void showPrivateLetterGallery(Activity activity, List<LocalMedia> selectList) {
        // Gallery of images only, in SINGLE mode with a limit of one, so each pick returns at most
        // one image.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
