/*
 * Holds a status code, a message and a list of entries, each with one keyword string.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET search/hot? 的返回数据
 */
public class HotCoureseSearchBean {
    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * Each entry carries just this one field.
         */
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
