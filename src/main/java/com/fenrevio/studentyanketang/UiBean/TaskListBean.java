/*
 * Holds one response that carries two parallel lists inside data: course sets, each with a
 * progress summary and a teacher, and individual course tasks, each with its own teacher. The two
 * lists share a courseId string, which is the only link between a task and its course set, and
 * nothing here joins them. The two teacher classes are separate types with identical fields, so a
 * value of one cannot be assigned to the other.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET learningtasks 的返回数据
 */
public class TaskListBean {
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
        /**
         * courseSets and courseTask are independent lists; either may be null or empty while the
         * other is filled.
         */
        private List<DataBean.CourseTaskBean> courseTask;

        public List<DataBean.CourseSetsBean> getCourseSets() {
            return courseSets;
        }

        public List<DataBean.CourseTaskBean> getCourseTask() {
            return courseTask;
        }

        public static class CourseSetsBean {
            private String courseId;
            /**
             * Null if the course set has no progress object, so check it before reading number,
             * time or title.
             */
            private DataBean.CourseSetsBean.ProgressBean progress;
            private DataBean.CourseSetsBean.TeacherBean teacher;
            private String title;

            public String getCourseId() {
                return courseId;
            }

            public DataBean.CourseSetsBean.ProgressBean getProgress() {
                return progress;
            }

            public DataBean.CourseSetsBean.TeacherBean getTeacher() {
                return teacher;
            }

            public String getTitle() {
                return title;
            }

            public static class ProgressBean {
                /**
                 * number is text, not an int, so parse it before using it in arithmetic.
                 */
                private String number;
                private String time;
                private String title;

                public String getNumber() {
                    return number;
                }

                public String getTime() {
                    return time;
                }

                public String getTitle() {
                    return title;
                }
            }

            public static class TeacherBean {
                private String avatar;
                private String truename;

                public String getAvatar() {
                    return avatar;
                }

                public String getTruename() {
                    return truename;
                }
            }
        }

        /**
         * A single task row that carries courseTitle itself, so it can be displayed without
         * finding the matching course set.
         */
        public static class CourseTaskBean {
            private String courseId;
            private String courseTitle;
            private String id;
            /**
             * method and type are free-form strings; no fixed set of values is defined here.
             */
            private String method;
            private DataBean.CourseTaskBean.TeacherBean teacher;
            private String title;
            private String type;

            public String getCourseId() {
                return courseId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getId() {
                return id;
            }

            public String getMethod() {
                return method;
            }

            public DataBean.CourseTaskBean.TeacherBean getTeacher() {
                return teacher;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            /**
             * Same fields as CourseSetsBean.TeacherBean but a distinct class.
             */
            public static class TeacherBean {
                private String avatar;
                private String truename;

                public String getAvatar() {
                    return avatar;
                }

                public String getTruename() {
                    return truename;
                }
            }
        }
    }
}
