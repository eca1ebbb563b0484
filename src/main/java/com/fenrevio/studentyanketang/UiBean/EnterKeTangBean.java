/*
 * Holds a status code and a data object with a learn id, a time string and a sign-in flag.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET student/enterClassroom 的返回数据
 */
public class EnterKeTangBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobileCourseLearnId;
        private String time;
        /**
         * The getter's name is built from the field name, so callers use isIsSignIn rather than
         * isSignIn.
         */
        private boolean isSignIn;

        public String getMobileCourseLearnId() {
            return mobileCourseLearnId;
        }

        public String getTime() {
            return time;
        }

        public boolean isIsSignIn() {
            return isSignIn;
        }
    }
}
