/*
 * Callbacks for the document upload presenter: UpMyHome gets a non-null upload result, and
 * queryWenDang gets a task query that returned code 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.FileZuoYeUpLoadBean;
import com.fenrevio.studentyanketang.beans.AnswerListBean;

public interface UpMyHomeWenDangView {
    void UpMyHome(FileZuoYeUpLoadBean bean);
    void queryWenDang(AnswerListBean bean);
}
