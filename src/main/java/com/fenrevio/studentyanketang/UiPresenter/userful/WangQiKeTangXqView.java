/*
 * Receives the details of a past class after a response with code 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.WangQiKeTangXqBean;

public interface WangQiKeTangXqView {
    void getWangQiKeTang(WangQiKeTangXqBean bean);
}
