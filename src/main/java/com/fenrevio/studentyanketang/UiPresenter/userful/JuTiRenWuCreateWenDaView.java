/*
 * Callbacks that JuTiRenWuCreateWenDaPresenter calls with a parsed body, one for each of its three
 * requests, and only when that body's code is 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.CourseJuTiStudyRenWuListBean;
import com.fenrevio.studentyanketang.UiBean.JuTiRenwuCreateWenDaBean;
import com.fenrevio.studentyanketang.UiBean.ToMouYiGeQuestionBean;

/**
 * 个人任务页面 创建问答
 */

public interface JuTiRenWuCreateWenDaView {

    void juTiRenWuCreateWenDa(JuTiRenwuCreateWenDaBean juTiRenwuCreateWenDaBean);

    void juTiRenWuLisWenDa(CourseJuTiStudyRenWuListBean resultBean);

    void toChildTiwen(ToMouYiGeQuestionBean toMouYiGeQuestionBean);
}
