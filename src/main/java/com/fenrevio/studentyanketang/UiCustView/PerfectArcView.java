/*
 * Shows a centre-cropped image clipped to a shape whose bottom edge bows downward. The shape is
 * rebuilt on every size change, and every draw clips to it. Images come from a resource id or from
 * a URL loaded with Glide.
 */
package com.fenrevio.studentyanketang.UiCustView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * 底边为向下弧形的封面图（个人主页、课程页顶部背景）。
 * 图片可以是本地资源（setImageUrl(int)）或网络地址（setImageUrl(String)）。
 */
public class PerfectArcView extends AppCompatImageView {

    private final Path mArcPath = new Path();
    /** 弧形高度占视图高度的比例 */
    private static final float ARC_RATIO = 0.12f;

    public PerfectArcView(Context context) {
        this(context, null);
    }

    public PerfectArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PerfectArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Centre crop fills the whole clip shape, even when the image aspect ratio differs from
        // the view.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setImageUrl(int resId) {
        setImageResource(resId);
    }

    public void setImageUrl(String url) {
        // Glide loads the image asynchronously and sets it on this view.
        Glide.with(getContext()).load(url).into(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: at h = 500, arc is 60. The sides stop at y = 440 and the control point sits at
        // y = 560. The midpoint of the quadratic curve is 0.25*440 + 0.5*560 + 0.25*440 = 500, so
        // the curve just touches the bottom edge.
        float arc = h * ARC_RATIO;
        mArcPath.reset();
        mArcPath.moveTo(0, 0);
        mArcPath.lineTo(w, 0);
        mArcPath.lineTo(w, h - arc);
        mArcPath.quadTo(w / 2f, h + arc, 0, h - arc);
        mArcPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // Clips before super.onDraw so the image is cut to the curve. restoreToCount removes the
        // clip for later drawing.
        canvas.clipPath(mArcPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
