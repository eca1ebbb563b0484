/*
 * Callbacks for carousel banner data and a page of square articles, each called only for replies
 * with status 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.SquareArticlesBean;
import com.fenrevio.studentyanketang.UiBean.ZixunLunBoBean;

public interface SquareArticlesView {
    void getZiXunBanner(ZixunLunBoBean Bean);

    void getSquareArticles(SquareArticlesBean mSquareArticlesBean);
}
