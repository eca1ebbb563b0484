package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.KeChengGongGaoBean;

/**
 * 公告列表页面
 */

public interface KeChengGongGaoView {
    /**
     * 课程公告列表
     * @param bean
     */
    void courseGongGao(KeChengGongGaoBean bean);
}
