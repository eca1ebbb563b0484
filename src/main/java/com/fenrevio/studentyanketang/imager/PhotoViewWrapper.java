package com.fenrevio.studentyanketang.imager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * 图片浏览页的一页：黑底上的可缩放图片（PhotoView），图片出来之前显示加载圈。
 * 图片由调用方加载到 getImageViews() 返回的 View 中。
 */
public class PhotoViewWrapper extends FrameLayout {

    private final PhotoView mPhotoView;
    private final ProgressBar mLoading;

    public PhotoViewWrapper(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        mPhotoView = new PhotoView(context);
        addView(mPhotoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLoading = new ProgressBar(context);
        addView(mLoading, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mPhotoView.setOnImageChanged(new Runnable() {
            @Override
            public void run() {
                mLoading.setVisibility(GONE);
            }
        });
    }

    /** 这一页显示的图片地址（用作说明文字，加载由调用方完成） */
    public void setUrl(String url) {
        mPhotoView.setContentDescription(url);
        mLoading.setVisibility(VISIBLE);
    }

    public PhotoView getImageView() {
        return mPhotoView;
    }

    /** 供图片加载器使用的 ImageView（即 PhotoView） */
    public ImageView getImageViews() {
        return mPhotoView;
    }
}
