/*
 * Receives FindTuiJianTablePresenter's table reply, typed as FindMineTableBean.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.beans.FindMineTableBean;

public interface FindTuiJianTableView {
    void getTuiJianTable(FindMineTableBean bean);
}
