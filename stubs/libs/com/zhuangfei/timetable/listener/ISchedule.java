// Stand-in for TimetableView 2.0.x (com.zhuangfei:TimetableView, not served for the support library):
// the callbacks of TimetableView.
package com.zhuangfei.timetable.listener;

import android.view.View;

import com.zhuangfei.timetable.model.Schedule;

import java.util.List;

public interface ISchedule {

    /** A tap on a course: v is its view, scheduleList every course in that weekday and section. */
    interface OnItemClickListener {
        void onItemClick(View v, List<Schedule> scheduleList);
    }

    /** Rewrites the date header for targetWeek, given the current week curWeek. */
    interface OnDateBuildListener {
        void onUpdateDate(int curWeek, int targetWeek);
    }
}
