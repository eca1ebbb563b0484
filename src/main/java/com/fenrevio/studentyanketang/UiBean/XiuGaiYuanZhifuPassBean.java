package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST reset_paypassword 的返回数据
 */
public class XiuGaiYuanZhifuPassBean {
    private int code;

    public int getCode() {
        return code;
    }
}
