package com.fenrevio.studentyanketang.beans;

/**
 * 接口 GET friend/scan/{mesgId} 的返回数据
 */
public class FindMesgDetilsReadBean {
    private String code;

    public String getCode() {
        return code;
    }
}
