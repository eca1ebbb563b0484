/*
 * Callback through which MyprofilePresenter delivers a code-200 profile response.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.MyprofileBean;

public interface MyprofileView {
    void getMyprofile(MyprofileBean userInfoBean);
}
