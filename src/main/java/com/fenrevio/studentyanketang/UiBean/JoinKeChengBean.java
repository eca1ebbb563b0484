/*
 * Maps an int status code and a message string, and nothing else is read from the response.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET fallAbyss? 的返回数据
 */
public class JoinKeChengBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
