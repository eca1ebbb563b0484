/*
 * Callbacks CourseXqPresenter uses to deliver the course details, the chapter list, the join
 * result and the purchase result. joinCourse is called for any reply code; the other three are
 * called only for code 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.home;

import com.fenrevio.studentyanketang.UiBean.CourseZhangJieListBean;
import com.fenrevio.studentyanketang.UiBean.GouMaiKeChengBean;
import com.fenrevio.studentyanketang.UiBean.JoinKeChengBean;
import com.fenrevio.studentyanketang.UiBean.OneCourseBean;

public interface ImplCourseView {
    void getCourseXQ(OneCourseBean oneCourseBean);
    void CourseListBean(CourseZhangJieListBean courseZhangJieListBean);
    void joinCourse(JoinKeChengBean joinKeChengBean);
    void gouMaiCourse(GouMaiKeChengBean gouMaiKeChengBean);
}
