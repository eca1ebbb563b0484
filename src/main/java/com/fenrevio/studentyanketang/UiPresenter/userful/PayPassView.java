/*
 * Callback that receives the pay-password response only when its code is 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.PayPassBean;

public interface PayPassView {
    void getPayPass(PayPassBean privateBean);
}
