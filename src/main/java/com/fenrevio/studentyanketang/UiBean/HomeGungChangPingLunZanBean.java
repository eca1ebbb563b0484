/*
 * Holds an int status code and a message string, and nothing else from the response is mapped.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET article/postUp/{postUpId} 的返回数据
 */
public class HomeGungChangPingLunZanBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
