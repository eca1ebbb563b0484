/*
 * Clips its children to a rounded rectangle the size of the layout. The default corner radius is
 * 6dp, converted to pixels with the display density. The path is rebuilt on every size change and
 * applied around the drawing of the children.
 */
package com.fenrevio.studentyanketang.UiCustView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 圆角 RelativeLayout：子 View（图片等）按圆角矩形裁剪。
 */
public class RCRelativeLayout extends RelativeLayout {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 默认圆角 6dp
        mRadius = 6 * getResources().getDisplayMetrics().density;
        // Clears the flag that lets a ViewGroup skip drawing itself.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle and path follow the current size, so the rounded corners stay at the real
        // edges after a resize.
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        // Clipping here affects only the children. The layout's own background is drawn before
        // dispatchDraw and is not rounded.
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
