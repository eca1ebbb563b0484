/*
 * Holds a pushed message text and an integer type; a missing type reads as 0.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * WebSocket 推送的消息（Gson 解析）
 */
public class SignBean {
    private String message;
    private int type;

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
