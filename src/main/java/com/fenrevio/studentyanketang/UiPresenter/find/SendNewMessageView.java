/*
 * Callback the view implements to receive the reply after a message is sent.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.beans.SendNewMessage;

public interface SendNewMessageView {
    void getRequest(SendNewMessage sendNewMessage);
}
