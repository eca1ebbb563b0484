/*
 * Reply holding a code and a list of recharge records. Each record keeps its amount, creation time
 * and title as strings. data stays null when the JSON has no data field.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET my/account/recharge/orders 的返回数据
 */
public class ChongZhiJiluBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String createdTime;
        private String title;

        public String getAmount() {
            return amount;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getTitle() {
            return title;
        }
    }
}
