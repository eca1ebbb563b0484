/*
 * Receives each page that FindListPresenter fetches, passed on without filtering.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.beans.FindListBean;

public interface FindMineListView {
    void getList(FindListBean bean);
}
