/*
 * Holds a status code, a message and a data string from the upload; unset fields read as 0 or
 * null.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST my/avatar 的返回数据
 */
public class HeadUploadBean {
    private int code;
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
