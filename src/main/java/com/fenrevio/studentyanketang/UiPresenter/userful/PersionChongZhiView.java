/*
 * Callbacks for PersionChongZhiPresenter, one for each request method; each fires only for a
 * non-null response with code 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.PersionChongZhiBean;
import com.fenrevio.studentyanketang.UiBean.StudentChongZhiBiLiBean;
import com.fenrevio.studentyanketang.UiBean.WxpayResultBean;

public interface PersionChongZhiView {
    void personChongZh(PersionChongZhiBean chongZhiBean);
    void personChongZhnum(StudentChongZhiBiLiBean chongZhnumBean);
    void WxpayResultBean(WxpayResultBean chongZhnumBean);
}
