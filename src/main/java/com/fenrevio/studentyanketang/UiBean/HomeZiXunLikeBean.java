/*
 * Holds an int status code and a message string, read through getters only.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET article/like/{articlid}；GET article/cancelLike/{articlid} 的返回数据
 */
public class HomeZiXunLikeBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
