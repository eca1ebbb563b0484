/*
 * Callbacks that ZiXunXiangQingPresenter calls, one per request and only after response code 200;
 * failures become toasts and never reach these methods.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.HomeGungChangPingLunZanBean;
import com.fenrevio.studentyanketang.UiBean.HomePingLunToPersionBean;
import com.fenrevio.studentyanketang.UiBean.HomePingLunZiXunBean;
import com.fenrevio.studentyanketang.UiBean.HomeZiXunLikeBean;
import com.fenrevio.studentyanketang.UiBean.SquareArticlesContentBean;

public interface ZiXunXiangQingView {

    void ZiXunXiangQing(SquareArticlesContentBean squareArticlesContentBean);
    void PingLunZiXUn(HomePingLunZiXunBean homePingLunZiXunBean);
    void PingLunToPersion(HomePingLunToPersionBean homePingLunToPersionBean);
    void PingLunToPersionDianZan(HomeGungChangPingLunZanBean homeGungChangPingLunZanBean);
    /**
     * ZiXunLike and ZiXunNo take the same bean type, so the method called shows which request
     * succeeded.
     */
    void ZiXunLike(HomeZiXunLikeBean homeZiXunLikeBean);
    void ZiXunNo(HomeZiXunLikeBean homeZiXunLikeBean);
}
