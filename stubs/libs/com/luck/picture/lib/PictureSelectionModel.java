// Stand-in for PictureSelector 2.2.x's PictureSelectionModel (com.luck.picture.lib; the served
// builds are androidx-only): the chained options of one pick, then forResult opens the system
// picker or camera, or openExternalPreview shows picked images.
package com.luck.picture.lib;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    final PictureSelector selector;
    final int mimeType;
    final boolean camera;
    int maxSelectNum = 9;
    int selectionMode = PictureConfig.MULTIPLE;
    List<LocalMedia> selected = new ArrayList<>();
    private int themeStyleId = android.R.style.Theme_Black_NoTitleBar_Fullscreen;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        if (themeStyleId != 0) this.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = Math.max(1, maxSelectNum);
        return this;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** What is already selected; in MULTIPLE mode the result keeps it and adds the new picks. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        selected = selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
        return this;
    }

    /** Opens the picker or camera; the activity's onActivityResult gets requestCode. */
    public void forResult(int requestCode) {
        // This stub hands the pick to the system picker or camera app, while the library opens its
        // own album screen with a grid of the device's media.
        Intent intent;
        if (camera) {
            intent = new Intent(mimeType == PictureMimeType.ofVideo()
                    ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
            if (mimeType == PictureMimeType.ofImage()) intent.setType("image/*");
            else if (mimeType == PictureMimeType.ofVideo()) intent.setType("video/*");
            else intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            // The system picker cannot be held to a count, so a multiple pick is cut to
            // maxSelectNum only when obtainMultipleResult reads it; the library's album stops
            // selecting at the limit.
            boolean many = selectionMode == PictureConfig.MULTIPLE && maxSelectNum - selected.size() > 1;
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, many);
        }
        PictureSelector.pending = this;
        try {
            selector.activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            PictureSelector.pending = null;
            Toast.makeText(selector.activity, camera ? "没有可用的相机" : "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the images full screen from position; a tap on the right/left half turns pages. */
    public void openExternalPreview(int position, final List<LocalMedia> medias) {
        // The library shows this preview in its own activity with swipeable pages; here it is a
        // dialog whose pages turn on taps.
        if (medias == null || medias.isEmpty()) return;
        final Dialog dialog = new Dialog(selector.activity, themeStyleId);
        FrameLayout root = new FrameLayout(selector.activity);
        root.setBackgroundColor(Color.BLACK);
        final ImageView image = new ImageView(selector.activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final TextView counter = new TextView(selector.activity);
        counter.setTextColor(Color.WHITE);
        counter.setPadding(0, 24, 0, 0);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        root.addView(counter, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        final int[] page = {Math.max(0, Math.min(position, medias.size() - 1))};
        final Runnable show = new Runnable() {
            @Override
            public void run() {
                image.setImageBitmap(decode(medias.get(page[0]).getPath(), 1080));
                counter.setText((page[0] + 1) + "/" + medias.size());
            }
        };
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() != MotionEvent.ACTION_UP) return true;
                int next = page[0] + (e.getX() > v.getWidth() / 2f ? 1 : -1);
                if (next >= 0 && next < medias.size()) {
                    page[0] = next;
                    show.run();
                }
                return true;
            }
        });
        show.run();
        dialog.setContentView(root);
        dialog.show();
    }

    /** Decodes an image scaled down so that its larger side stays near maxSide pixels. */
    private static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= maxSide) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, o);
    }
}
