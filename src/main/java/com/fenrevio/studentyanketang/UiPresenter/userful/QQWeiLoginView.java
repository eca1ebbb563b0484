/*
 * Callback through which the QQ login presenter delivers a parsed login reply.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.QQWeiLoginBean;

public interface QQWeiLoginView {
    void getQQWeiLogin(QQWeiLoginBean mQQWeiLoginBean);
}
