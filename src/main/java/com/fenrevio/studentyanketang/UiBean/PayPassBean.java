/*
 * Keeps only a code and a message; nothing else is held.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST set/paypass 的返回数据
 */
public class PayPassBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
