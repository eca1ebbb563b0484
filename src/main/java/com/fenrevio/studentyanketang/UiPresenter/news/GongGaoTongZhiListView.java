/*
 * Callbacks the news list presenter calls on success: one for either kind of list, and one for a
 * single message's read record.
 */
package com.fenrevio.studentyanketang.UiPresenter.news;

import com.fenrevio.studentyanketang.UiBean.GongGaoListBean;
import com.fenrevio.studentyanketang.UiBean.NewsReadsBean;
import com.fenrevio.studentyanketang.UiBean.TongZhiListBean;

public interface GongGaoTongZhiListView {
    /**
     * Exactly one argument is non-null on each call from GongGaoTongZhiListPresenter.
     */
    public void getGongGaoList(TongZhiListBean tongZhiList, GongGaoListBean notice);
    public void getNewsRead(NewsReadsBean newsReadsBean);
}
