/*
 * Maps a response whose data object groups three lists: categories, courses and tag groups.
 * Categories carry an id and a name. Courses carry a cover, a price, titles, a summary, a teacher
 * and a membership flag. Each tag group holds subs entries that also carry an id and a name.
 * Categories and sub-tags share this id-and-name shape, so both fit a plain id-to-name list. No
 * class here has setters, and missing lists read as null.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET courses? 的返回数据
 */
public class GetMoreKeChengBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The three lists are independent of each other, and nothing here ties their sizes
         * together.
         */
        private List<DataBean.CategoriesBean> categories;
        private List<DataBean.CourseBean> course;
        private List<DataBean.TagGroupsBean> tagGroups;

        public List<DataBean.CategoriesBean> getCategories() {
            return categories;
        }

        public List<DataBean.CourseBean> getCourse() {
            return course;
        }

        public List<DataBean.TagGroupsBean> getTagGroups() {
            return tagGroups;
        }

        public static class CategoriesBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class CourseBean {
            private String courseId;
            private String cover;
            /**
             * Stored as a string, so any arithmetic needs parsing first; Double.parseDouble, for
             * example, throws NumberFormatException on a non-numeric value.
             */
            private String price;
            private String subtitle;
            private String summary;
            /**
             * This is a nested object and getTeacher may return null, so call getTruename only
             * after a null check.
             */
            private DataBean.CourseBean.TeacherBean teacher;
            private String title;
            /**
             * Read through isIsMember, because the getter's name is built from the field name
             * isMember.
             */
            private boolean isMember;

            public String getCourseId() {
                return courseId;
            }

            public String getCover() {
                return cover;
            }

            public String getPrice() {
                return price;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getSummary() {
                return summary;
            }

            public DataBean.CourseBean.TeacherBean getTeacher() {
                return teacher;
            }

            public String getTitle() {
                return title;
            }

            public boolean isIsMember() {
                return isMember;
            }

            public static class TeacherBean {
                private String truename;

                public String getTruename() {
                    return truename;
                }
            }
        }

        public static class TagGroupsBean {
            /**
             * Each group holds its own list of subs, which gives two levels: the group, then each
             * sub-tag's id and name.
             */
            private List<DataBean.TagGroupsBean.SubsBean> subs;

            public List<DataBean.TagGroupsBean.SubsBean> getSubs() {
                return subs;
            }

            public static class SubsBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
