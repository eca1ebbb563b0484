// Stand-in for TimetableView 2.0.x (com.zhuangfei:TimetableView, not served for the support library):
// one course on the timetable: taught on weekday `day` (1 = Monday .. 7 = Sunday), from section `start`
// for `step` sections, in the weeks of `weekList`.
package com.zhuangfei.timetable.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Schedule implements Serializable {
    private String name;
    private String room;
    private String teacher;
    private List<Integer> weekList = new ArrayList<>();
    private int start;
    private int step;
    private int day;
    /** Picks the item colour: equal values share a colour. */
    private int colorRandom;
    private Map<String, Object> extras = new HashMap<>();

    public Schedule() {
    }

    public Schedule(String name, String room, String teacher, List<Integer> weekList, int start, int step, int day, int colorRandom) {
        this.name = name;
        this.room = room;
        this.teacher = teacher;
        setWeekList(weekList);
        this.start = start;
        this.step = step;
        this.day = day;
        this.colorRandom = colorRandom;
    }

    public String getName() { return name; }
    public String getRoom() { return room; }
    public String getTeacher() { return teacher; }
    public List<Integer> getWeekList() { return weekList; }
    public void setWeekList(List<Integer> weekList) { this.weekList = weekList == null ? new ArrayList<Integer>() : weekList; }
    public int getStart() { return start; }
    public int getStep() { return step; }
    public int getDay() { return day; }
    public int getColorRandom() { return colorRandom; }
    public Map<String, Object> getExtras() { return extras; }

    /** True when the course is taught in the given week. */
    public boolean isInWeek(int week) {
        return weekList.contains(week);
    }
}
