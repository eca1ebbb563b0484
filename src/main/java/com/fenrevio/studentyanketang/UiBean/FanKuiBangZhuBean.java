package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST feedback 的返回数据
 */
public class FanKuiBangZhuBean {
    private int code;

    public int getCode() {
        return code;
    }
}
