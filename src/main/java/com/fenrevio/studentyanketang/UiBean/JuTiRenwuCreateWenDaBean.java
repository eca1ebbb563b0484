/*
 * Holds just an int status code, read through getCode.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST courses/{courseId}/task/{taskID}/question/create 的返回数据
 */
public class JuTiRenwuCreateWenDaBean {
    private int code;

    public int getCode() {
        return code;
    }
}
