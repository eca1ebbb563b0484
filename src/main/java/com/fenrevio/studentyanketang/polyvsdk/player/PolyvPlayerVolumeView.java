/*
 * Shows the gesture volume as a text tip by formatting the value and handing it, with the end
 * flag, to the inherited showTip.
 */
package com.fenrevio.studentyanketang.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 手势调节音量时的提示。
 */
public class PolyvPlayerVolumeView extends PolyvPlayerTipView {

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param volume 音量 0~100
     * @param end    手势是否结束（结束时隐藏）
     */
    public void setViewVolumeValue(int volume, boolean end) {
        // A volume of 35 gives "音量 35%"; the value is neither clamped nor checked here.
        showTip("音量 " + volume + "%", end);
    }
}
