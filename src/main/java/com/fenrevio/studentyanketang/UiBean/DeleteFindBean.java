/*
 * Holds a status code, a string data field and a message; unset fields read as 0 or null.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET friend/delete/{findId}? 的返回数据
 */
public class DeleteFindBean {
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
