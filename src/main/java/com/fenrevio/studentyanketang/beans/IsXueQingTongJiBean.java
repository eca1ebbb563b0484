package com.fenrevio.studentyanketang.beans;

/**
 * 接口 GET student/studyStyle? 的返回数据
 */
public class IsXueQingTongJiBean {
    private int code;

    public int getCode() {
        return code;
    }
}
