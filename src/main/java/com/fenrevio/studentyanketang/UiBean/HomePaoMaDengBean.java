/*
 * Holds a status code and a list of entries, each exposing just a title string.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET articles? 的返回数据
 */
public class HomePaoMaDengBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is the one field mapped for each entry.
         */
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
