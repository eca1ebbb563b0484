/*
 * Holds the recent-learning response as a list of groups, each with a label t and a list of items.
 * Each item mixes course, task and result ids with title, content, status, mode and a list of
 * urls, all as strings. ItemBean is the payload that SoonSectionBean wraps for its item rows.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET student/recentLearn 的返回数据
 */
public class ZuiJinStudyBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ItemBean> item;
        /**
         * t is the group's only label field; getT returns null if the key was absent.
         */
        private String t;

        public List<DataBean.ItemBean> getItem() {
            return item;
        }

        public String getT() {
            return t;
        }

        public static class ItemBean {
            private String avatar;
            private String categoryId;
            private String content;
            private String courseId;
            private String courseTitle;
            private String id;
            private String mode;
            private String resultId;
            /**
             * seq is text, so numeric ordering needs parsing first: as strings, "10" sorts before
             * "9".
             */
            private String seq;
            /**
             * status and mode are plain strings; no fixed set of values is defined here.
             */
            private String status;
            private String taskId;
            private String title;
            private String type;
            /**
             * url is a list of strings that may be null or empty; index 0 exists only when the
             * list is non-empty.
             */
            private List<String> url;
            private String userName;

            public String getAvatar() {
                return avatar;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getContent() {
                return content;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getId() {
                return id;
            }

            public String getMode() {
                return mode;
            }

            public String getResultId() {
                return resultId;
            }

            public String getSeq() {
                return seq;
            }

            public String getStatus() {
                return status;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public List<String> getUrl() {
                return url;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
