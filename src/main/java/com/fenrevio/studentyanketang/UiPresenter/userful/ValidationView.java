/*
 * Receives a validation result that came back with code 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.ValidationBean;

public interface ValidationView {
    void getValidation(ValidationBean validationBean);
}
