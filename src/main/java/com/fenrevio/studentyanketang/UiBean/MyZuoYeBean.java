/*
 * Holds a homework reply: data has a list of course sets, each an id and title, and a list of
 * homework entries. Each entry keeps its own courseId, taskId, testId and id, with status, score,
 * time, remark, comment and a nested course title. All values are read-only strings, so status
 * checks compare text and score needs parsing for any maths.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET myHomework? 的返回数据
 */
public class MyZuoYeBean {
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
         * Nothing in this class links an entry to a course set; the two lists are independent.
         */
        private List<DataBean.CourseSetsBean> courseSets;
        private List<DataBean.ListBean> list;

        public List<DataBean.CourseSetsBean> getCourseSets() {
            return courseSets;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class CourseSetsBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class ListBean {
            private String comment;
            /**
             * A nested course holding only a title, besides the plain courseId string.
             */
            private DataBean.ListBean.CourseBean course;
            private String courseId;
            private String id;
            private String remark;
            /**
             * score is text and may be null; parsing it throws on null or non-numeric text.
             */
            private String score;
            /**
             * status is a String; compare with equals, because == on strings tests identity, not
             * content.
             */
            private String status;
            private String taskId;
            private String testId;
            private String time;
            private String title;

            public String getComment() {
                return comment;
            }

            public DataBean.ListBean.CourseBean getCourse() {
                return course;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getId() {
                return id;
            }

            public String getRemark() {
                return remark;
            }

            public String getScore() {
                return score;
            }

            public String getStatus() {
                return status;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getTestId() {
                return testId;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public static class CourseBean {
                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
