/*
 * Callback for the sign-in history list.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.HistoryListSignBean;

public interface HistorySignListView {
    /**
     * Called only with code 200.
     */
    void getHistorySignList(HistoryListSignBean historyListSignBean);
}
