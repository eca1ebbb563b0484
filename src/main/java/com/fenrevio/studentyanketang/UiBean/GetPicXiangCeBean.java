/*
 * Holds a status code and a flat list of strings, with no per-item fields to unpack.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET album? 的返回数据
 */
public class GetPicXiangCeBean {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
