/*
 * Unlike most response holders here, code is a String, so compare it with equals rather than ==,
 * and it is null when absent.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST verify/paypass 的返回数据
 */
public class YanZhengPayPassBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
