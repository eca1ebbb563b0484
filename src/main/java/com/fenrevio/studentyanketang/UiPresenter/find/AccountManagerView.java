/*
 * Callback through which AccountManagerPresenter hands over a successful logout reply.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.UiBean.PhoneLogout;

public interface AccountManagerView {
    void getMesgDetils(PhoneLogout phoneLogout);
}
