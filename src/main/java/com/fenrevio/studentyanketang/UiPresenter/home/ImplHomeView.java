/*
 * Callbacks HomePresenter uses for the banner list, the non-empty PaoMaDeng list and the
 * studying-course bean, each only after a code-200 reply.
 */
package com.fenrevio.studentyanketang.UiPresenter.home;

import com.fenrevio.studentyanketang.UiBean.HomeKeChengStudyingBean;
import com.fenrevio.studentyanketang.UiBean.HomePaoMaDengBean;

import java.util.List;

public interface ImplHomeView {
    void getBinner(List<String> list);
    void getPaoMaDeng(List<HomePaoMaDengBean.DataBean> list);
    void getHomeCourseStudyingListView(HomeKeChengStudyingBean homeKeChengStudyingBean);
}
