// Stand-in for TimetableView 2.0.x (com.zhuangfei:TimetableView, not served for the support library):
// builds the side column of section numbers (1..maxSlideItem) in the colours set here.
package com.zhuangfei.timetable.listener;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class OnSlideBuildAdapter {
    private int background = Color.parseColor("#F4F8F8");
    private int textColor = Color.GRAY;

    public OnSlideBuildAdapter setBackground(int color) {
        background = color;
        return this;
    }

    public OnSlideBuildAdapter setTextColor(int color) {
        textColor = color;
        return this;
    }

    public int getBackground() {
        return background;
    }

    /** The cell of one section. */
    public TextView getView(Context context, int section) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(textColor);
        tv.setText(String.valueOf(section));
        return tv;
    }
}
