/*
 * Holds a code and one url string under data.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST news/save/images? 的返回数据
 */
public class PostImageInMessageBean {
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
         * Null until filled; check before loading it.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
