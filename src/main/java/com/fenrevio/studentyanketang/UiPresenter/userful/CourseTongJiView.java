/*
 * Callback given every non-null response of the course query, whatever its code.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.CourseJiShiTimeBean;

public interface CourseTongJiView {
    void CourseTongJi(CourseJiShiTimeBean objectBaseBean);
}
