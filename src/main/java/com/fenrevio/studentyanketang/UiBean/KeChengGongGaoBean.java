/*
 * Holds a status code and a list of notices, each with content, a title, a creation time and a
 * teacher name, all stored as strings.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET mobileCourse/notice 的返回数据
 */
public class KeChengGongGaoBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        /**
         * The underscores carry into the getters, as getCreate_time and getTeacher_name.
         */
        private String create_time;
        private String teacher_name;
        private String title;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTitle() {
            return title;
        }
    }
}
