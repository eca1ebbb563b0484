/*
 * Receives the profile bean loaded by MeHomepagePresenter after a successful request.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.UiBean.MeHomepageBean;

/**
 * 此接口回调我们请求的bean
 */
public interface MeHomepageView {
    void getHomepage(MeHomepageBean bean);

}
