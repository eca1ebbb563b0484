/*
 * Callback for the enter-class request.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.EnterKeTangBean;

/**
 * 名称: EnTerKeTangView
 * 说明:进入课堂接口
 */


public interface EnTerKeTangView {
    /**
     * Called only with replies whose code is 200.
     */
    void enterKetang(EnterKeTangBean enterKeTangBean);
}
