/*
 * Receives results from MeFriendshipPresenter: getMeFriendship for the user-and-page request and
 * getMeFollowers for the keyword-filtered one.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.UiBean.FollowersBean;
import com.fenrevio.studentyanketang.UiBean.MeFriendshipBean;

/**
 * 此接口回调我们请求的bean
 */
public interface MeFriendshipView {

    void getMeFriendship(MeFriendshipBean bean);

    void getMeFollowers(FollowersBean bean);
}
