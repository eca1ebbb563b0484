/*
 * Callback that receives the classroom check list after a code-200 response.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.KeTangJianCeBean;

public interface KeTangjianCeView {
    /**
     * 课堂检测数据列表
     *
     * @param resultBean
     */
    void getKetjiance(KeTangJianCeBean resultBean);
}
