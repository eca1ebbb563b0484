/*
 * Holds a data object with one startTime string. There is no code field, so getData() may be null.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET student/timetables? 的返回数据
 */
public class HomeSyllabusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String startTime;

        public String getStartTime() {
            return startTime;
        }
    }
}
