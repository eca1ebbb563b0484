/*
 * Callback that receives the profile edit response once the server reports code 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.EditPersionZiLiaoBean;

public interface EditMyZiLiaoView {
    void editMyZiLiao(EditPersionZiLiaoBean editPersionZiLiaoBean);
}
