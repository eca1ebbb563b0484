/*
 * Draws one solid bar that rises from the bottom edge to a height proportional to data/max.
 * setData keeps both values in range and setColor resolves a colour resource, and each triggers a
 * redraw.
 */
package com.fenrevio.studentyanketang.UiCustView.pieview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * 柱状图中的一根柱子：高度按 data/max 的比例从底部画起。
 */
public class PColumn extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int data;
    private int max = 100;

    public PColumn(Context context) {
        this(context, null);
    }

    public PColumn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PColumn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param colorRes 颜色资源 id（R.color.xx）
     */
    public void setColor(int colorRes) {
        // Takes a resource id, not a colour value, and resolves it against the current theme.
        mPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /**
     * @param data 当前值
     * @param max  最大值（柱子满高），不大于 0 时按 100
     */
    public void setData(int data, int max) {
        // A max of zero or less becomes 100, so the division in onDraw never divides by zero.
        this.max = max > 0 ? max : 100;
        // Data is clamped to 0..max. Example: setData(150, 0) gives max 100 and data 100, which is
        // a full bar.
        this.data = Math.max(0, Math.min(this.max, data));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a view 300px tall with data 30 and max 120 draws a bar 75px high, from y 225 to
        // 300.
        float columnHeight = getHeight() * (float) data / max;
        canvas.drawRect(0, getHeight() - columnHeight, getWidth(), getHeight(), mPaint);
    }
}
