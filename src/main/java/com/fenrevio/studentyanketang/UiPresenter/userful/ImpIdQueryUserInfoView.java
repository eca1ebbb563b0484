/*
 * Callback for the token-based user lookup.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.QueryIDInFoBean;

public interface ImpIdQueryUserInfoView {
    /**
     * May receive any reply code; callers check it.
     */
    void getIdQueryUserInfo(QueryIDInFoBean queryIDInFoBean);
}
