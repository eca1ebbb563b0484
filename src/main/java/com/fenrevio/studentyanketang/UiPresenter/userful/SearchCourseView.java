/*
 * Callbacks for course search results and hot-course results, each delivered only when the reply
 * status is 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.HotCoureseSearchBean;
import com.fenrevio.studentyanketang.UiBean.SearchCourseBean;

public interface SearchCourseView {
    void SearchCourse(SearchCourseBean mSearchCourseBean);

    void HotSearchCourse(HotCoureseSearchBean mHotCoureseSearchBean);
}
