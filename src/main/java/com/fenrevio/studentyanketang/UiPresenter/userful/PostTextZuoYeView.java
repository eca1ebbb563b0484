/*
 * Callbacks through which PostTextZuoYePresenter returns homework detail; getAnswerXq fires only
 * on code 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.beans.AnswerListBean;

public interface PostTextZuoYeView {
    /**
     * 发布图文内容
     */

    void postText(String answerBean);

    /**
     * 查看作业详情
     *
     * @param answerBean
     */
    void getAnswerXq(AnswerListBean answerBean);

}
