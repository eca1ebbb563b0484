/*
 * Course details from the same lookup endpoint, read as a different shape: data carries the course
 * ids, name, teacher name and an int validTime. Gson fills only keys that match field names, so
 * fields missing from a reply stay null, and validTime stays 0.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET student/getCourseByCode 的返回数据
 */
public class CourseByCodeViewBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String courseId;
        private String mobileCourseId;
        private String mobileCourseLearnId;
        private String name;
        private String teacherName;
        private int validTime;

        public String getCourseId() {
            return courseId;
        }

        public String getMobileCourseId() {
            return mobileCourseId;
        }

        public String getMobileCourseLearnId() {
            return mobileCourseLearnId;
        }

        public String getName() {
            return name;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public int getValidTime() {
            return validTime;
        }
    }
}
