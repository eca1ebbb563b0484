/*
 * Callbacks for the two payment requests: one gets the pay status check, the other the password
 * check with the password sent.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.BooleanZhiFuBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengPayPassBean;

public interface BooleanIsPayView {
    void booleanispay(BooleanZhiFuBean studentSendMessageGetPayBeans);

    void YanZhengPayPass(YanZhengPayPassBean yanZhengPayPassBean, String pass);
}
