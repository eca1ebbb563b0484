/*
 * Holds a profile reply: code plus data with about, city, gender, job, mediumAvatar, title and
 * truename, all strings read through getters.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET myprofile? 的返回数据
 */
public class MyprofileBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every field is null until filled; a screen binding them should substitute its own text for
     * null.
     */
    public static class DataBean {
        private String about;
        private String city;
        /**
         * gender is text with no fixed set of values in this class; compare with equals.
         */
        private String gender;
        private String job;
        private String mediumAvatar;
        private String title;
        private String truename;

        public String getAbout() {
            return about;
        }

        public String getCity() {
            return city;
        }

        public String getGender() {
            return gender;
        }

        public String getJob() {
            return job;
        }

        public String getMediumAvatar() {
            return mediumAvatar;
        }

        public String getTitle() {
            return title;
        }

        public String getTruename() {
            return truename;
        }

        public static class MyTabListBean {
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
