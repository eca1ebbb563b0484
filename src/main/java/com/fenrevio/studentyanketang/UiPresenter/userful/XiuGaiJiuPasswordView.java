/*
 * Receives the result of a password change that returned code 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.XiuGaiYuanZhifuPassBean;

public interface XiuGaiJiuPasswordView {
    void xiuGaiJiuPass(XiuGaiYuanZhifuPassBean bean);
}
