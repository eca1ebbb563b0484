/*
 * Holds a code and a list of pairs, each giving a bi value and a money value as strings; callers
 * parse both before any arithmetic.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET my/account/proportion 的返回数据
 */
public class StudentChongZhiBiLiBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bi;
        private String money;

        public String getBi() {
            return bi;
        }

        public String getMoney() {
            return money;
        }
    }
}
