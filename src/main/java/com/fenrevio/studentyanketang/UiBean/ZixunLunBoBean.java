/*
 * Holds a code and a list of entries, each with a banner value, an id and a title, all strings;
 * the list is null if absent.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET articlesBanner? 的返回数据
 */
public class ZixunLunBoBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String banner;
        private String id;
        private String title;

        public String getBanner() {
            return banner;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
