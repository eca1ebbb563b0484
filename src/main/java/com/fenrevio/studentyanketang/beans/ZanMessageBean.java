package com.fenrevio.studentyanketang.beans;

/**
 * 接口 POST friend/assist/{mesgId} 的返回数据
 */
public class ZanMessageBean {
    private String code;

    public String getCode() {
        return code;
    }
}
