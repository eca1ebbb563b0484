/*
 * Callback receiving a page of sign-in details after a reply with status 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.QianDaoXiangQingBean;

public interface StudentQianDaoXqView {
    void qiandaoxiangqing(QianDaoXiangQingBean mQianDaoXiangQingBean);
}
