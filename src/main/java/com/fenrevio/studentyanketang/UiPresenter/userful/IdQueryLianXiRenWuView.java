/*
 * Callbacks for two replies: a PostLianXiBean and a LianXiRenWuXiangQingBean.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.LianXiRenWuXiangQingBean;
import com.fenrevio.studentyanketang.UiBean.PostLianXiBean;

public interface IdQueryLianXiRenWuView {
    /**
     * Takes the reply bean of the post call.
     */
    void postLianxi(PostLianXiBean postLianXiBean);
    /**
     * Takes the task detail reply bean.
     */
    void renwuxq(LianXiRenWuXiangQingBean lianXiRenWuXiangQingBean);

}
