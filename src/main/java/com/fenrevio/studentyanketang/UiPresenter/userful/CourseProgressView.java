/*
 * Single callback that receives a CourseProgressBean whose code was 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.CourseProgressBean;

public interface CourseProgressView {
    void getCourseProgress(CourseProgressBean courseProgressBean);
}
