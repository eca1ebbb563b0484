/*
 * Callback receiving the parsed homework answer result from QueryHomeWorkResPresenter.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.QueryAnswerResBean;

public interface QueryHomeWorkResView {
    void queryHomeWorkRes(QueryAnswerResBean mQueryAnswerResBean);
}
