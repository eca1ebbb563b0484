/*
 * Holds a code and a list of past sessions, each with a learn id, start time, student count and
 * time, all as strings.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET student_history_course/list 的返回数据
 */
public class WangQiKeTangXqBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * studentCount and time are text, so parse them before any arithmetic.
     */
    public static class DataBean {
        private String mobileCourseLearnId;
        private String startTime;
        private String studentCount;
        private String time;

        public String getMobileCourseLearnId() {
            return mobileCourseLearnId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStudentCount() {
            return studentCount;
        }

        public String getTime() {
            return time;
        }
    }
}
