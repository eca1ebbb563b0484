/*
 * Callback meant to receive a course task's CourseJuTiStudyRenWuListBean.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.CourseJuTiStudyRenWuListBean;

public interface CourseJuTiStudyTaskView {
    void getJuTiRenWuBean(CourseJuTiStudyRenWuListBean juTiRenWuListBean);
}
