package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET homework_results/{lessonId} 的返回数据
 */
public class QueryAnswerResBean {
    private int code;

    public int getCode() {
        return code;
    }
}
