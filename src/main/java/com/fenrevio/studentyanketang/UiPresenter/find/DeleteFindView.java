/*
 * Receives DeleteFindPresenter's delete reply unfiltered, including null replies or failure codes.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.UiBean.DeleteFindBean;

public interface DeleteFindView {
    void getDeleteResponse(DeleteFindBean response);
}
