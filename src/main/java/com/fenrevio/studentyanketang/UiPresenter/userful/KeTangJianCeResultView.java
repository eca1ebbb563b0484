package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.KeTangJianCeResultBean;

/**
 * 课堂检测
 */

public interface KeTangJianCeResultView  {
    /**
     * 课堂检测数据列表
     * @param resultBean
     */
    void getKeTangJianCeRes(KeTangJianCeResultBean resultBean);
}
