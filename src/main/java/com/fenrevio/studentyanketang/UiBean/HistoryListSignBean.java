/*
 * Maps a response with two data levels: the outer data object, DataBeanX, holds its own data list
 * of records, a message object and a month list. Each record carries two course names, a status
 * and a time. The message object holds a count, a day, an avatar, a to value and a name. Month
 * entries split a date into year, month and day strings plus a status. Every class exposes getters
 * only.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET history/sign? 的返回数据
 */
public class HistoryListSignBean {
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * The X suffix keeps this class apart from the inner DataBean it contains, so getData()
     * returns a different type at each level.
     */
    public static class DataBeanX {
        private List<DataBeanX.DataBean> data;
        private DataBeanX.MessageBean message;
        private List<DataBeanX.MonthBean> month;

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public DataBeanX.MessageBean getMessage() {
            return message;
        }

        public List<DataBeanX.MonthBean> getMonth() {
            return month;
        }

        public static class DataBean {
            /**
             * The getters keep the underscores, as getCourse_name and getM_course_name.
             */
            private String course_name;
            private String m_course_name;
            private String status;
            private String time;

            public String getCourse_name() {
                return course_name;
            }

            public String getM_course_name() {
                return m_course_name;
            }

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }
        }

        public static class MessageBean {
            /**
             * Stored as an int, unlike the string fields around it; unset, it reads as 0.
             */
            private int count;
            private String day;
            private String smallAvatar;
            private String to;
            private String truename;

            public int getCount() {
                return count;
            }

            public String getDay() {
                return day;
            }

            public String getSmallAvatar() {
                return smallAvatar;
            }

            public String getTo() {
                return to;
            }

            public String getTruename() {
                return truename;
            }
        }

        public static class MonthBean {
            /**
             * Year, month and day are separate strings, so building a date means parsing each one.
             */
            private String day;
            private String month;
            private String status;
            private String year;

            public String getDay() {
                return day;
            }

            public String getMonth() {
                return month;
            }

            public String getStatus() {
                return status;
            }

            public String getYear() {
                return year;
            }
        }
    }
}
