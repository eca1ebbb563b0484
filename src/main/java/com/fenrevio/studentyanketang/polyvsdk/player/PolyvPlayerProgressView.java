package com.fenrevio.studentyanketang.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 左右滑动快进/快退时的提示：“目标时间 / 总时长”。
 */
public class PolyvPlayerProgressView extends PolyvPlayerTipView {

    private int maxValue;

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 视频总时长（毫秒），视频准备好后设置 */
    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /** 换视频时清除总时长 */
    public void resetMaxValue() {
        maxValue = 0;
    }

    /**
     * @param position 目标位置（毫秒，小于 0 按 0）
     * @param duration 总时长（毫秒），为 0 时用 setViewMaxValue 的值
     * @param end      手势是否结束（结束时隐藏）
     * @param forward  是否快进
     */
    public void setViewProgressValue(int position, int duration, boolean end, boolean forward) {
        int total = duration > 0 ? duration : maxValue;
        showTip((forward ? "▶▶ " : "◀◀ ") + formatTime(position) + " / " + formatTime(total), end);
    }
}
