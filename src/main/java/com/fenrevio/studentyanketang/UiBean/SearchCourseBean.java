/*
 * Read-only holder for a course search response: a numeric code plus a data object wrapping a list
 * of course sets, each with cover, default course id, price, teacher name, title and a membership
 * flag. With no setters, fields that are never filled keep Java defaults: null references, 0 for
 * code and false for the flag.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET search? 的返回数据
 */
public class SearchCourseBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.CourseSetsBean> courseSets;

        public List<DataBean.CourseSetsBean> getCourseSets() {
            return courseSets;
        }

        public static class CourseSetsBean {
            private String cover;
            private String defaultCourseId;
            private String price;
            private String teachername;
            private String title;
            private boolean isMember;

            public String getCover() {
                return cover;
            }

            public String getDefaultCourseId() {
                return defaultCourseId;
            }

            public String getPrice() {
                return price;
            }

            public String getTeachername() {
                return teachername;
            }

            public String getTitle() {
                return title;
            }

            /**
             * The getter name repeats the is prefix because the field itself is named isMember; it
             * returns false when the value was never set.
             */
            public boolean isIsMember() {
                return isMember;
            }
        }
    }
}
