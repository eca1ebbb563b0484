/*
 * Keeps a code and a res string, with no nested data and no setters.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST my/recharge 的返回数据
 */
public class PersionChongZhiBean {
    private int code;
    private String res;

    public int getCode() {
        return code;
    }

    public String getRes() {
        return res;
    }
}
