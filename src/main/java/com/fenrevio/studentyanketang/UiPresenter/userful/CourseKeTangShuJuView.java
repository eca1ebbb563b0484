/*
 * Single callback that receives the KeTangShuJuBean whose code was 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.KeTangShuJuBean;

public interface CourseKeTangShuJuView {
    void getJuTiRenWuBean(KeTangShuJuBean keTangShuJuBean);
}
