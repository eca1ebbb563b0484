/*
 * Holds an int status code and a message string, with no data field.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST article/{articleid}/post/{postId} 的返回数据
 */
public class HomePingLunToPersionBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
