/*
 * Callbacks for task answers: one delivers answer details, and the other receives the server
 * message after an answer is posted.
 */
package com.fenrevio.studentyanketang.UiPresenter.task;

import com.fenrevio.studentyanketang.beans.AnswerListBean;

public interface ImplTaskIdQueryView {
    public void getAnswerXq(AnswerListBean answerListBean);
    public void getAnserPostResult(String method);
}
