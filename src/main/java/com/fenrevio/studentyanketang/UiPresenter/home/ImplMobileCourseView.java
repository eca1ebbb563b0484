/*
 * Callback MobileCoursePresenter uses to deliver a non-null, code-200 MobileMyCourseBean.
 */
package com.fenrevio.studentyanketang.UiPresenter.home;

import com.fenrevio.studentyanketang.UiBean.MobileMyCourseBean;

public interface ImplMobileCourseView {
    void getCustmyMobileListBean(MobileMyCourseBean mobileMyCourseBean);
}
