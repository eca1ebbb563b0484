/*
 * Callback that receives the homework list after a code-200 response.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.MyZuoYeBean;

/**
 * 我的作业
 */

public interface MyHomeWorkView {
    void myZuoYe(MyZuoYeBean myZuoYeBean);
}
