/*
 * Receives the purchase reply for an online course.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.GouMaiZaiXianCourseBean;

/**
 * 名称: GouMaiZaiXianCourseView
 * 说明: 购买在线课程接口
 */


public interface GouMaiZaiXianCourseView {
    /**
     * May receive replies with any code, so implementations must check it.
     */
    void goumaiCourse(GouMaiZaiXianCourseBean gouMaiZaiXianCourseBean);
}
