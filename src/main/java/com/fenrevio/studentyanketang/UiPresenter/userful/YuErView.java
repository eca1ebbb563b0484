/*
 * Callback the presenter invokes only with a YuerBean whose code was 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.YuerBean;

public interface YuErView {

    void Yuer(YuerBean yuerBean);


}
