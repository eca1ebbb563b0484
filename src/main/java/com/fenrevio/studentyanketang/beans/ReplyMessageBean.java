/*
 * Holds a status code and a message text; both endpoints named above return this same shape.
 */
package com.fenrevio.studentyanketang.beans;

/**
 * 接口 POST friend/reply/{mesgId}；POST friend/assist/down/{replyId} 的返回数据
 */
public class ReplyMessageBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
