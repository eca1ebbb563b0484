/*
 * Receives the bean only after the presenter has seen response code 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.ZuiJinStudyBean;

public interface ZuiJinStudyView {

    void getZuiJinStudy(ZuiJinStudyBean zuiJinStudyBean);



}
