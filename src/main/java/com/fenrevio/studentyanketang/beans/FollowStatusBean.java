/*
 * Holds a follow request's result: a status code and a data string whose meaning this class does
 * not define.
 */
package com.fenrevio.studentyanketang.beans;

/**
 * 接口 POST users/{userId}/followers? 的返回数据
 */
public class FollowStatusBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
