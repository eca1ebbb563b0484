/*
 * Callback through which FollowStatusPresenter delivers a successfully loaded FollowStatusBean.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.beans.FollowStatusBean;

/**
 * 此接口回调我们请求的bean
 */
public interface FollowStatusView  {
    void getRequest(FollowStatusBean followStatusBean);

}
