package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST courses/RecordSchedule 的返回数据
 */
public class CourseJiShiTimeBean {
    private int code;

    public int getCode() {
        return code;
    }
}
