/*
 * Holds a status code and a plain list of strings, read in list order.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET student/banner 的返回数据
 */
public class HomeBannerBean {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
