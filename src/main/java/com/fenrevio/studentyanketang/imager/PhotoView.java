/*
 * Shows an image through one matrix built from two parts. mBaseMatrix fits the drawable into the
 * padded view, and mSuppMatrix holds the user's zoom and pan on top of it. The detectors edit
 * mSuppMatrix; applyMatrix then clamps it with checkBounds and sets base followed by supp on the
 * view. A new drawable or a new view size resets both matrices, so any zoom is lost. Scale is read
 * from mSuppMatrix, so 1 means the fitted state.
 */
package com.fenrevio.studentyanketang.imager;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可缩放的图片：图片先按 fitCenter 显示；双指缩放（1~4 倍）、双击在原始大小和 2 倍之间切换、
 * 放大后单指拖动。单击交给 OnClickListener，长按交给 OnLongClickListener。
 */
public class PhotoView extends AppCompatImageView {

    /**
     * The limits are relative to the fitted image, so the view can never zoom out below fitCenter.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 4f;

    /** fitCenter 的基础矩阵 */
    private final Matrix mBaseMatrix = new Matrix();
    /** 用户的缩放/平移 */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch objects that are reused on each call instead of being allocated again.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private final RectF mRect = new RectF();

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    /** 图片换了之后通知（PhotoViewWrapper 用来隐藏加载进度） */
    private Runnable mOnImageChanged;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // MATRIX is set once here so that setImageMatrix decides how the drawable is drawn.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // The requested scale is clamped and the factor recomputed from it. For example,
                // at 3.5 a pinch factor of 1.5 asks for 5.25, which is clamped to 4, so the
                // applied factor becomes 4/3.5 ≈ 1.14.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector receive the rest of the gesture for
                // taps, double taps and scrolls.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x, with a 0.01 tolerance for float error, a double tap zooms to 2x around
                // the tap point. At 2x or above it returns to 1x; for example, 3x goes back to
                // fitted.
                float target = getScale() < MID_SCALE - 0.01f ? MID_SCALE : MIN_SCALE;
                setScale(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is ignored at the fitted size and while a pinch is in progress.
                if (mScaleDetector.isInProgress() || getScale() <= MIN_SCALE) {
                    return false;
                }
                // The distances are the old position minus the new one, so they are negated to
                // move the image with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    void setOnImageChanged(Runnable onImageChanged) {
        this.mOnImageChanged = onImageChanged;
    }

    /** 当前缩放倍数（相对 fitCenter） */
    private float getScale() {
        mSuppMatrix.getValues(mValues);
        // Only the X scale is read. X and Y stay equal because every scale posted in this class is
        // uniform.
        return mValues[Matrix.MSCALE_X];
    }

    private void setScale(float scale, float focusX, float focusY) {
        // Turns an absolute target into a relative factor. For example, going from 3 to 1 posts a
        // factor of 1/3 around the focus point.
        float factor = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale)) / getScale();
        mSuppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no image, the default touch handling applies and no gesture is tracked.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector runs first so that isInProgress is current when the gesture
        // detector's onScroll checks it.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // 放大后不让 ViewPager 翻页，便于拖动查看
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        // Returns true every time so that this view keeps the whole gesture.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // resetMatrix runs before the callback, so a new image always starts fitted. The callback
        // fires only for a non-null drawable.
        resetMatrix();
        if (mOnImageChanged != null && drawable != null) {
            mOnImageChanged.run();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change recomputes the fit for the new bounds and drops the user's zoom.
        resetMatrix();
    }

    /** 重新按 fitCenter 显示，清除用户的缩放 */
    private void resetMatrix() {
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        Drawable d = getDrawable();
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        // Without a drawable, a laid-out size, or an intrinsic size (a color drawable reports -1),
        // mBaseMatrix stays identity and the image is drawn unscaled.
        if (d != null && viewW > 0 && viewH > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewW, viewH);
            // CENTER scales uniformly to fit inside the area and centers the image. For example, a
            // 2000x1000 image in a 1000x1000 area becomes 1000x500 with 250 px above and below.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** 限制平移范围：图片比视图小时居中，比视图大时不留空白 */
    private void checkBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // The drawable's bounds are mapped through the full matrix to find where the image
        // currently lands on screen.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(mRect);
        float dx = 0, dy = 0;
        int viewW = getWidth(), viewH = getHeight();
        if (mRect.width() <= viewW) {
            // A dimension smaller than the view is centered. A larger one is moved only when an
            // edge shows a gap; for example, a wider image whose left edge sits at 40 shifts by
            // -40.
            dx = (viewW - mRect.width()) / 2 - mRect.left;
        } else if (mRect.left > 0) {
            dx = -mRect.left;
        } else if (mRect.right < viewW) {
            dx = viewW - mRect.right;
        }
        if (mRect.height() <= viewH) {
            dy = (viewH - mRect.height()) / 2 - mRect.top;
        } else if (mRect.top > 0) {
            dy = -mRect.top;
        } else if (mRect.bottom < viewH) {
            dy = viewH - mRect.bottom;
        }
        // The correction goes into mSuppMatrix, so the user's state stays within bounds for the
        // next gesture too.
        mSuppMatrix.postTranslate(dx, dy);
    }

    private void applyMatrix() {
        // checkBounds must run first because it changes mSuppMatrix. mDrawMatrix is then rebuilt,
        // since checkBounds left it holding the product from before the correction.
        checkBounds();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
