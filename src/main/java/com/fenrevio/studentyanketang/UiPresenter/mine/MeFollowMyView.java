/*
 * Receives MeFollowMyPresenter's two follow list responses, one callback per request method.
 */
package com.fenrevio.studentyanketang.UiPresenter.mine;

import com.fenrevio.studentyanketang.UiBean.MeFollowBean;

public interface MeFollowMyView {
    void getMeFollowMy(MeFollowBean meFollowBean);
    void getMeFollow(MeFollowBean meFollowBean);
}
