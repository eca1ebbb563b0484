/*
 * Callback that SaveMineFindTablePresenter calls with the bean from a successful save request.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.beans.SaveMineFindTableBean;

/**
 * 此接口回调我们请求的bean
 */
public interface SaveFindMineTableView {

    void getRequest(SaveMineFindTableBean bean);

}
