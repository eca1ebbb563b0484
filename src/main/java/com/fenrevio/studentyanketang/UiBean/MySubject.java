/*
 * Adapts one timetable entry to ScheduleEnable: it stores eight values and getSchedule packs them
 * into a new Schedule on every call.
 */
package com.fenrevio.studentyanketang.UiBean;

import com.zhuangfei.timetable.model.Schedule;
import com.zhuangfei.timetable.model.ScheduleEnable;

import java.util.List;

/**
 * 课程表上的一门课（由 SubjectRepertory 从课表数据生成，交给 TimetableView 显示）
 */
public class MySubject implements ScheduleEnable {
    /** 课程名 */
    private String name;
    /** 教室 */
    private String room;
    /** 老师 */
    private String teacher;
    /** 上课的周 */
    private List<Integer> weekList;
    /** 开始节次 */
    private int start;
    /** 持续节数 */
    private int step;
    /** 星期几（1 = 周一） */
    private int day;
    /** 颜色，相同的值颜色相同 */
    private int colorRandom;

    /**
     * Leaves every field at its default, so the Schedule built from it gets null name, room,
     * teacher and weeks and zero ints.
     */
    public MySubject() {
    }

    public MySubject(String name, String room, String teacher, List<Integer> weekList, int start, int step, int day, int colorRandom) {
        this.name = name;
        this.room = room;
        this.teacher = teacher;
        this.weekList = weekList;
        this.start = start;
        this.step = step;
        this.day = day;
        this.colorRandom = colorRandom;
    }

    @Override
    public Schedule getSchedule() {
        // start, step, day and colorRandom are all int, so swapping any two here or in the
        // constructor above still compiles but misplaces the entry.
        return new Schedule(name, room, teacher, weekList, start, step, day, colorRandom);
    }
}
