/*
 * Receives FindMesgDetilsPresenter's two replies, the detail load and the addReadCount result,
 * through separate callbacks.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.beans.FindMesgDetilsBean;
import com.fenrevio.studentyanketang.beans.FindMesgDetilsReadBean;

public interface FindMesgDetilsView {
    void getMesgDetils(FindMesgDetilsBean bean);
    void getMesgDetilsRead(FindMesgDetilsReadBean bean);
}
