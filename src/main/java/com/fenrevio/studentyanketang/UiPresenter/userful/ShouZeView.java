/*
 * Callback receiving the ShouZe reply from ShouZePresenter.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.beans.ShouZeBean;

public interface ShouZeView {
    void getShouZe(ShouZeBean mShouZeBean);
}
