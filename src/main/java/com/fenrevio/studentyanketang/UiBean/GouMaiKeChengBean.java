/*
 * Holds an int status code and a message string, and no data payload is mapped.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST pay/fallAbyss? 的返回数据
 */
public class GouMaiKeChengBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
