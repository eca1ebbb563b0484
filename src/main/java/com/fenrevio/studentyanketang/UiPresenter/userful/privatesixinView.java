/*
 * Holds two independent callbacks, one taking a DeletePrivateBean and one taking a
 * PrivateSiXinListBean.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.DeletePrivateBean;
import com.fenrevio.studentyanketang.UiBean.PrivateSiXinListBean;

public interface privatesixinView {

    void getDeletePrivate(DeletePrivateBean deletePrivateBean);

    void getPrivateSiXinList(PrivateSiXinListBean privateSiXinListBean);



}
