/*
 * Callback for the square category list.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.GuangChangCategorBean;

public interface GuangChangZhouLeiView {
    /**
     * Called only with code 200.
     */
    void getGuangChangFenLei(GuangChangCategorBean guangChangCategorBean);
}
