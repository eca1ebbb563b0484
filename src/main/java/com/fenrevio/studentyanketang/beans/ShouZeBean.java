/*
 * Holds a status code and the agreement text as a single data string.
 */
package com.fenrevio.studentyanketang.beans;

/**
 * 接口 GET agreement? 的返回数据
 */
public class ShouZeBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
