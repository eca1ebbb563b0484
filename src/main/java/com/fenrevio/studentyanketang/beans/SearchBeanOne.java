/*
 * Holds a status code and a list of keyword strings, with no further structure for each keyword.
 */
package com.fenrevio.studentyanketang.beans;

import java.util.List;

/**
 * 接口 GET friend/keyword? 的返回数据
 */
public class SearchBeanOne {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
