/*
 * Callback receiving FindMineTablePresenter's table reply as delivered.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.beans.FindMineTableBean;

public interface FindMineTableView {
    void getMineTable(FindMineTableBean bean);
}
