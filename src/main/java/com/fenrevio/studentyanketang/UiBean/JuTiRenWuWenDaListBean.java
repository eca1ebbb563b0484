/*
 * Maps only an int status code; unset, it reads as 0.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 任务问答列表的数据
 */
public class JuTiRenWuWenDaListBean {
    private int code;

    public int getCode() {
        return code;
    }
}
