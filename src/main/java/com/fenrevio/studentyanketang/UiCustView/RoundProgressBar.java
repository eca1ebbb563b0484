/*
 * A small progress ring that reuses CircleProgress drawing with a fixed style and the app's teal
 * colour. setProgress passes its value straight to setValue.
 */
package com.fenrevio.studentyanketang.UiCustView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 课程学习进度的小圆环：setProgress(0~100)，中间显示百分比（与上传进度圆环同样的画法，尺寸更小）。
 */
public class RoundProgressBar extends CircleProgress {

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CircleProgress reads the two numeric arguments. The colour is the same teal used
        // elsewhere in these views.
        setStyle(3, 10, Color.rgb(47, 223, 189));
    }

    /** 进度 0~100，超出范围按边界处理 */
    public void setProgress(int progress) {
        setValue(progress);
    }
}
