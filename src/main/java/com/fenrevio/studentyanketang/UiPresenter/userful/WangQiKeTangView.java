/*
 * Receives the past class list after a response with code 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.WangQiKeTangBean;

public interface WangQiKeTangView {
    void getWangQiKeTang(WangQiKeTangBean wangQiKeTangBean);

}
