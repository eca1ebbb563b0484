/*
 * Callback through which ReplyMesgPresenter returns the bean from a successful reply request.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.beans.ReplyMessageBean;

/**
 * 此接口回调我们请求的bean
 */
public interface ReplyMesgView  {
   void getRequest(ReplyMessageBean replyMessageBean);

}
