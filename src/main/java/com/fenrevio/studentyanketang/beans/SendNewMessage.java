/*
 * Holds the result of publishing a post: a status code, a data string and a message text.
 */
package com.fenrevio.studentyanketang.beans;

/**
 * 接口 POST friend/new/trends? 的返回数据
 */
public class SendNewMessage {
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
