/*
 * Callback for FindMineTableManagerPresenter's table reply, delivered without filtering.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.beans.FindMineTableBean;

public interface FindMineTableManagerView {
    void getMineTableManager(FindMineTableBean bean);
}
