/*
 * Holds one course's details: code and message, then data with cover, outline, summary and a list
 * of teachers, each with avatar, company, title and truename, all read-only strings.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET courses/{courseid}/item 的返回数据
 */
public class OneCourseBean {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String cover;
        /**
         * outline and summary are kept as given, with no trimming or formatting here.
         */
        private String outline;
        private String summary;
        /**
         * Null when not filled, not an empty list; check before iterating over the teachers.
         */
        private List<DataBean.TeachersBean> teachers;

        public String getCover() {
            return cover;
        }

        public String getOutline() {
            return outline;
        }

        public String getSummary() {
            return summary;
        }

        public List<DataBean.TeachersBean> getTeachers() {
            return teachers;
        }

        public static class TeachersBean {
            /**
             * Named avatar here while other beans use smallAvatar or mediumAvatar, so code cannot
             * share one getter across them.
             */
            private String avatar;
            private String company;
            private String title;
            private String truename;

            public String getAvatar() {
                return avatar;
            }

            public String getCompany() {
                return company;
            }

            public String getTitle() {
                return title;
            }

            public String getTruename() {
                return truename;
            }
        }
    }
}
