// Stand-in for TimetableView 2.0.x (com.zhuangfei:TimetableView, not served for the support library):
// hook called for each course view TimetableView builds, after it has filled it; subclasses restyle it.
package com.zhuangfei.timetable.listener;

import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zhuangfei.timetable.model.Schedule;

public class OnItemBuildAdapter {
    /**
     * layout is the course's view, tv_name/tv_room its name and room lines, gradientDrawable its background.
     * The default keeps the view as built.
     */
    public void onItemUpdate(FrameLayout layout, TextView tv_name, TextView tv_room, Schedule schedule, GradientDrawable gradientDrawable) {
    }
}
