/*
 * Receives a successful feedback or help reply.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.FanKuiBangZhuBean;

public interface FanKuiBangZhuView {
    /**
     * Called only for code 200.
     */
    void FanKuiBangZhuView(FanKuiBangZhuBean fanKuiBangZhuBean);
}
