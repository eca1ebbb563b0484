/*
 * Holds a status code and a list of strings; the getter is getDate because the field is named
 * date.
 */
package com.fenrevio.studentyanketang.beans;

import java.util.List;

/**
 * 接口 GET friend/hot? 的返回数据
 */
public class SearchHotBean {
    private int code;
    private List<String> date;

    public int getCode() {
        return code;
    }

    public List<String> getDate() {
        return date;
    }
}
