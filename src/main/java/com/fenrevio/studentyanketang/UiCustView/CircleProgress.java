/*
 * Draws a ring fitted to the smaller side of the view: a full background track, a colored arc for
 * the current value starting at the top, and the value as a whole-number percent centered inside.
 * setValue clamps its input and schedules a redraw, and onDraw recomputes the geometry from the
 * current size and stroke width on every pass.
 */
package com.fenrevio.studentyanketang.UiCustView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 上传进度圆环：setValue(0~100) 画出对应比例的圆弧，中间显示百分比。
 */
public class CircleProgress extends View {

    private static final int MAX = 100;
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mValue;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setColor(Color.rgb(230, 230, 230));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.rgb(47, 223, 189));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Defaults are applied after the paints are configured: a 6 dp stroke and 16 dp text.
        setStyle(6, 16, Color.rgb(51, 51, 51));
    }

    /** 圆环宽度（dp）、文字大小（dp）和文字颜色 */
    protected void setStyle(float strokeDp, float textDp, int textColor) {
        // Converts dp to pixels; at a density of 3, a 6 dp stroke becomes 18 px.
        float density = getResources().getDisplayMetrics().density;
        mBgPaint.setStrokeWidth(strokeDp * density);
        mArcPaint.setStrokeWidth(strokeDp * density);
        mTextPaint.setTextSize(textDp * density);
        mTextPaint.setColor(textColor);
    }

    /** 进度 0~100，超出范围按边界处理 */
    public void setValue(float value) {
        // Clamps to 0 through 100: 150 becomes 100 and -5 becomes 0.
        mValue = Math.max(0, Math.min(MAX, value));
        // postInvalidate may be called from any thread, so setValue works from callbacks off the
        // UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mArcPaint.getStrokeWidth();
        // The smaller side sets the diameter, and the rect is inset by half the stroke so the
        // stroke stays inside the view; for example a 200x300 view with an 18 px stroke gives left
        // 9, top 59 and a rect from 9 to 191 by 59 to 241.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        mRect.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise 360 * value / 100, so a value of 25
        // sweeps 90 degrees.
        canvas.drawArc(mRect, -90, 360f * mValue / MAX, false, mArcPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifts the baseline so the text's vertical middle sits at the view center; ascent is
        // negative, so this moves the baseline down.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        // The int cast truncates, so 99.9 shows as 99%.
        canvas.drawText((int) mValue + "%", getWidth() / 2f, baseline, mTextPaint);
    }
}
