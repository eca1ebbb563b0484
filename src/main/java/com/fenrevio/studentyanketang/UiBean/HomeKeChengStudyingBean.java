/*
 * Maps a status code and a list of course entries, each with an id, titles, a price, a picture, a
 * teacher name, a job and two int values.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET my/learning 的返回数据
 */
public class HomeKeChengStudyingBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * Stored as an int rather than a boolean, so callers test it against numbers; unset, it
         * reads as 0.
         */
        private int isChoice;
        private String job;
        private String middlePicture;
        /**
         * The price is a string here, so it is shown as given or parsed before any math.
         */
        private String price;
        /**
         * Stored as an int; unset, it reads as 0.
         */
        private int progress;
        private String subtitle;
        private String title;
        private String truename;

        public String getId() {
            return id;
        }

        public int getIsChoice() {
            return isChoice;
        }

        public String getJob() {
            return job;
        }

        public String getMiddlePicture() {
            return middlePicture;
        }

        public String getPrice() {
            return price;
        }

        public int getProgress() {
            return progress;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getTruename() {
            return truename;
        }
    }
}
