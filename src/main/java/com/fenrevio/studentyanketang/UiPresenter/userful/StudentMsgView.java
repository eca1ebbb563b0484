/*
 * Callback receiving task statistics from StudentMsgPresenter after a reply with status 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.StudentTaskTongJiBean;

public interface StudentMsgView {
    void getStudentMsg(StudentTaskTongJiBean mStudentTaskTongJiBean);
}
