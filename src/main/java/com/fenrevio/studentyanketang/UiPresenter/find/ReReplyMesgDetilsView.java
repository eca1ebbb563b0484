/*
 * Callback receiving the ReReplyBean that ReReplyMesgDetilsPresenter loads successfully.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.beans.ReReplyBean;

/**
 * 此接口回调我们请求的bean
 */
public interface ReReplyMesgDetilsView  {
    void getReReplyMesgDetils(ReReplyBean reReplyBean);

}
