/*
 * Callback that receives one String rather than a reply bean.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

public interface ImpKeChengBiaoView {
    /**
     * Takes a single String value, shijian.
     */
    void geKeChengBiaoList(String shijian);
}
