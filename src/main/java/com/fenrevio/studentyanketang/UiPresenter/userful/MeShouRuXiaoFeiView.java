package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.ChongZhiJiluBean;
import com.fenrevio.studentyanketang.UiBean.XiaofeiJiluBean;

/**
 * 我的消费页面
 */

public interface MeShouRuXiaoFeiView {
    /**
     * 充值列表
     */
    void getChongZhi(ChongZhiJiluBean chongZhiJiluBean);

    /**
     * 消费列表
     */
    void getXiaoFei(XiaofeiJiluBean xiaofeiJiluBean);
}
