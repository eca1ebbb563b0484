// Stand-in for TimetableView 2.0.x (com.zhuangfei:TimetableView, not served for the support library):
// what a bean must offer to be laid out by TimetableView.source(...).
package com.zhuangfei.timetable.model;

public interface ScheduleEnable {
    /** The course this bean stands for, as the timetable lays it out. */
    Schedule getSchedule();
}
