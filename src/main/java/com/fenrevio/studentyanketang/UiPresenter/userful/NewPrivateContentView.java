/*
 * Callback contract for NewPrivateContentPresenter, with one method for each of its two requests.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.NewOtherPrivateContentBean;
import com.fenrevio.studentyanketang.UiBean.NewPrivateContentBean;

public interface NewPrivateContentView {
//    自己私信列表资讯
    void getNewPrivateContent(NewPrivateContentBean privateListBean);

    /**
     * Receives the other party's content exactly as it arrived, without any code filtering.
     */
    void getNewOtherPrivateContent(NewOtherPrivateContentBean newOtherPrivateListBean);
}
