/*
 * Callback the view implements to receive the ZanMessageBean reply to its request.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.beans.ZanMessageBean;

public interface ZanMesgView {
    void getRequest(ZanMessageBean zanMessageBean);
}
