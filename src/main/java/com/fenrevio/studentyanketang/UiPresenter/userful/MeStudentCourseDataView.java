/*
 * Callback that receives a student's course data after a code-200 response.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.MeStudentCourseDataBean;

/**
 * 我的成长页面
 */

public interface MeStudentCourseDataView {
    void getMeStudentCourseData(MeStudentCourseDataBean data);
}
