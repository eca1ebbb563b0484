/*
 * Holds the status code and message text returned after saving the user's tags.
 */
package com.fenrevio.studentyanketang.beans;

/**
 * 接口 POST friend/save/tab? 的返回数据
 */
public class SaveMineFindTableBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
