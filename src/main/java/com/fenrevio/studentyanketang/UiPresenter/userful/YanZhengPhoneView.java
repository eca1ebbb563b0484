/*
 * Receives a verification code response that returned code 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;

public interface YanZhengPhoneView {
    void getVerfyCode(YanZhengCodeBean bean);
}
