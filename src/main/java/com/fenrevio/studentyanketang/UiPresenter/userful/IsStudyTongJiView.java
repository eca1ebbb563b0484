/*
 * Callback for the study statistics request.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.beans.IsXueQingTongJiBean;

public interface IsStudyTongJiView {
    /**
     * May receive replies with any code.
     */
    void isStudyTongJI(IsXueQingTongJiBean isXueQingTongJiBean);
}
