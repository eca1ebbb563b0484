/*
 * Callback for the course purchase check.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.GetMoreKeChengBean;

/**
 * 名称: GetMoreCourseView
 * 说明: 判断是否购买课程
 */


public interface GetMoreCourseView {
    /**
     * Receives only replies whose code is 200; failures never arrive here.
     */
    void booleanispay(GetMoreKeChengBean getMoreKeChengBean);
}
