/*
 * Shows a centered, semi-transparent black rounded box of white 15sp text that stays hidden until
 * a subclass calls showTip during a gesture, and hides again when the gesture ends.
 */
package com.fenrevio.studentyanketang.polyvsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 播放器上的提示浮层（亮度、音量、拖动进度）的共同部分：中间一块半透明黑底白字，
 * 默认隐藏；手势过程中显示，手势结束时隐藏。
 */
abstract class PolyvPlayerTipView extends FrameLayout {

    protected final TextView tipText;

    PolyvPlayerTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipText = new TextView(context);
        tipText.setTextColor(Color.WHITE);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tipText.setGravity(Gravity.CENTER);
        // Twelve dp converted to pixels; vertical padding and the corner radius use half of it, so
        // density 2 gives 24px sides, 12px top and bottom and a 12px radius.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tipText.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.argb(160, 0, 0, 0));
        bg.setCornerRadius(pad / 2f);
        tipText.setBackground(bg);
        addView(tipText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** 显示提示；end 为 true（手势结束）时隐藏 */
    protected void showTip(CharSequence text, boolean end) {
        tipText.setText(text);
        setVisibility(end ? GONE : VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    static String formatTime(int millis) {
        // Negative input counts as zero; 3725000 ms gives 3725 s, so h=1, m=2, s=5 and "01:02:05",
        // while 65000 ms gives "01:05".
        int seconds = Math.max(0, millis) / 1000;
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}
