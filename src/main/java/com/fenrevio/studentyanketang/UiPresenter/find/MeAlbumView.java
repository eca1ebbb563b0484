/*
 * Callbacks for album screens: one receives a loaded album page, the other receives an
 * MeUpdateImgBean.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.UiBean.MeAlbumBean;
import com.fenrevio.studentyanketang.UiBean.MeUpdateImgBean;

/**
 * 此接口回调我们请求的bean
 */
public interface MeAlbumView {
    void getMeAlbum(MeAlbumBean bean);

    void getMeAlbumUp(MeUpdateImgBean bean);
}
