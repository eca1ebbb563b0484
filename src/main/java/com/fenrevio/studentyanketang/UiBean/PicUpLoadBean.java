/*
 * Holds only a code and a message, with no data block.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST album/update 的返回数据
 */
public class PicUpLoadBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
