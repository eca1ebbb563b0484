/*
 * Holds a code and a data object wrapping a list of tasks, each with a title and three time
 * strings. The times stay as raw text, so any formatting or comparison is left to the caller, and
 * a null field means the key was absent.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET student_course_data 的返回数据
 */
public class StudentTaskTongJiBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.TaskBean> task;

        public List<DataBean.TaskBean> getTask() {
            return task;
        }

        /**
         * createdTime, finishedTime and time are independent strings; nothing here checks that the
         * finish comes after the creation.
         */
        public static class TaskBean {
            private String createdTime;
            private String finishedTime;
            private String time;
            private String title;

            public String getCreatedTime() {
                return createdTime;
            }

            public String getFinishedTime() {
                return finishedTime;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
