/*
 * Receives the reply of the enter-task request.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.EnterTaskBean;

public interface EnterCeShiYemianView {
    /**
     * Called only with code 200.
     */
    void EnterTask(EnterTaskBean enterKeTangBean);
}
