/*
 * Carries one friendship value as a String under data, next to the code.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET users/{toIds}/friendship? 的返回数据
 */
public class MeFriendshipBean {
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
         * Kept as text; compare it by value with equals, not ==.
         */
        private String friendship;

        public String getFriendship() {
            return friendship;
        }
    }
}
