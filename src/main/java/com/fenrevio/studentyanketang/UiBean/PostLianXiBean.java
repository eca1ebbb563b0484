/*
 * Keeps only a code and a message, both read through getters.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST course/exercise/{resultId}/finish 的返回数据
 */
public class PostLianXiBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
