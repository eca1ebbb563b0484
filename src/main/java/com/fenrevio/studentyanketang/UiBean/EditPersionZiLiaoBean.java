package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST myprofile 的返回数据
 */
public class EditPersionZiLiaoBean {
    private int code;

    public int getCode() {
        return code;
    }
}
