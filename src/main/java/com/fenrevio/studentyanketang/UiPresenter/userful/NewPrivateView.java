/*
 * Single callback that delivers a NewPrivateBean response to the screen.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.NewPrivateBean;

public interface NewPrivateView {
    void getNewPrivate(NewPrivateBean privateBean);
}
