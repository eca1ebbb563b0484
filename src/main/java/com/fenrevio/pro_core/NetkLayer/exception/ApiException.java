/*
 * A checked exception carrying an error code and a message for the user. The message starts as the
 * cause's own message, or null with no cause, and setMsg replaces it.
 */
package com.fenrevio.pro_core.NetkLayer.exception;

/**
 * 描述	网络请求的异常，带错误码和给用户看的提示
 */
public class ApiException extends Exception {

    private final String code;
    private String msg;

    public ApiException(Throwable throwable, String code) {
        super(throwable);
        this.code = code;
        this.msg = throwable == null ? null : throwable.getMessage();
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
