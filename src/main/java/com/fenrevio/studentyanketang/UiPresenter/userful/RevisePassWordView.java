/*
 * Callbacks for a password-change reply and a verification-code reply, each called only after a
 * 200 status.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.XiuGaiPassWordBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;

public interface RevisePassWordView {
    void xiugaiPass(XiuGaiPassWordBean mXiuGaiPassWordBean);

    void getVerfyCode(YanZhengCodeBean mYanZhengCodeBean);
}
