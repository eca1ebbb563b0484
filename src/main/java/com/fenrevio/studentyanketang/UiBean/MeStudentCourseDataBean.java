/*
 * Holds a course data reply: code and message, then data with a list of id and title pairs and a
 * survey block of one person's profile and study figures. Every survey figure, the counts and the
 * Radio values included, is a String, so maths or charts need parsing first. No field has a
 * setter.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET student_course_data 的返回数据
 */
public class MeStudentCourseDataBean {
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
        /**
         * Null when not filled; an empty list and a missing list are different cases for the
         * caller.
         */
        private List<DataBean.ListBean> list;
        private DataBean.SurveyBean survey;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public DataBean.SurveyBean getSurvey() {
            return survey;
        }

        public static class ListBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class SurveyBean {
            private String company;
            private String major;
            private String mediumAvatar;
            /**
             * noSignCount, onlineCount and studyCount are text; Integer.parseInt throws
             * NumberFormatException on null or non-numeric values, so guard the parse.
             */
            private String noSignCount;
            private String onlineCount;
            /**
             * The three Radio values are strings with no unit or scale fixed by this class; check
             * their format before showing them.
             */
            private String participateRadio;
            private String rightAnsRadio;
            private String studyCount;
            private String toCourseRadio;
            private String truename;

            public String getCompany() {
                return company;
            }

            public String getMajor() {
                return major;
            }

            public String getMediumAvatar() {
                return mediumAvatar;
            }

            public String getNoSignCount() {
                return noSignCount;
            }

            public String getOnlineCount() {
                return onlineCount;
            }

            public String getParticipateRadio() {
                return participateRadio;
            }

            public String getRightAnsRadio() {
                return rightAnsRadio;
            }

            public String getStudyCount() {
                return studyCount;
            }

            public String getToCourseRadio() {
                return toCourseRadio;
            }

            public String getTruename() {
                return truename;
            }
        }
    }
}
