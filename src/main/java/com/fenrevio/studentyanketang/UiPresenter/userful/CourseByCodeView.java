/*
 * Callbacks for the two code lookups, one per presenter method, each receiving that request's
 * response bean.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.CodeGetCourseInfoBean;
import com.fenrevio.studentyanketang.UiBean.CourseByCodeViewBean;

public interface CourseByCodeView {
    void getCourseByCodeView(CourseByCodeViewBean courseByCodeViewBean);

    void CodeQueryCourseInfo(CodeGetCourseInfoBean codeGetCourseInfoBean);
}
