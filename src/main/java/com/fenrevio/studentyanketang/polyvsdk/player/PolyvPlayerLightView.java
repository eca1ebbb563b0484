package com.fenrevio.studentyanketang.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 手势调节亮度时的提示。
 */
public class PolyvPlayerLightView extends PolyvPlayerTipView {

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param brightness 亮度 0~100
     * @param end        手势是否结束（结束时隐藏）
     */
    public void setViewLightValue(int brightness, boolean end) {
        showTip("亮度 " + brightness + "%", end);
    }
}
