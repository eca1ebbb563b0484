/*
 * Callback meant to receive the JuTiRenWuWenDaListBean for a course task.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.JuTiRenWuWenDaListBean;

public interface CourseJuTiTaskWenDaView {

    void getJuTiRenWuWenDaLisBean(JuTiRenWuWenDaListBean juTiRenWuListBean);
}
