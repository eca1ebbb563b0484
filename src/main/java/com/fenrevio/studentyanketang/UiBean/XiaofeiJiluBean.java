/*
 * Holds a code and a data object wrapping a list of orders, each with creation time, title and
 * total price as strings.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET my/consumption 的返回数据
 */
public class XiaofeiJiluBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.OrdersBean> orders;

        public List<DataBean.OrdersBean> getOrders() {
            return orders;
        }

        public static class OrdersBean {
            private String createdTime;
            private String title;
            /**
             * totalPrice is a string; parse it, for example "12.50" to 12.5, before summing, and
             * null or empty values make parsing fail.
             */
            private String totalPrice;

            public String getCreatedTime() {
                return createdTime;
            }

            public String getTitle() {
                return title;
            }

            public String getTotalPrice() {
                return totalPrice;
            }
        }
    }
}
