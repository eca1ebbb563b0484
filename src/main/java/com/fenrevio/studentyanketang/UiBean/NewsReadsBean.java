package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET news/messagesReads?；GET news/messagesRead/{id}? 的返回数据
 */
public class NewsReadsBean {
    private int code;

    public int getCode() {
        return code;
    }
}
