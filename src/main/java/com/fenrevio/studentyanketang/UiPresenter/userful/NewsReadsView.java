/*
 * Callback that receives every success response from NewsReadPresenter, unfiltered by code.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.NewsReadsBean;

public interface NewsReadsView {
    void getAllNewsReads(NewsReadsBean allNewsReadsBean);
}
