/*
 * Single callback that receives the server reply after an image upload within a message.
 */
package com.fenrevio.studentyanketang.UiPresenter.news;

import com.fenrevio.studentyanketang.UiBean.PostImageInMessageBean;

public interface PostImageInMessgaeView {
    public void getRequest(PostImageInMessageBean postImageInMessageBean);
}
