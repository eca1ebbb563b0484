/*
 * Holds only a code and a numeric id under data.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET news/rest/{id}? 的返回数据
 */
public class NewOtherPrivateContentBean {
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
         * An int: a missing id reads as 0, indistinguishable from a real 0.
         */
        private int id;

        public int getId() {
            return id;
        }
    }
}
