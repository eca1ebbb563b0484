/*
 * Receives results for two presenters: getSearchRequest from SearchOnePresenter and
 * getSearchHotRequest from SearchHotPresenter.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.fenrevio.studentyanketang.beans.SearchBeanOne;
import com.fenrevio.studentyanketang.beans.SearchHotBean;

/**
 * 此接口回调我们请求的bean
 */
public interface SearchOneView  {
    void getSearchRequest(SearchBeanOne searchBeanOne);

    void getSearchHotRequest(SearchHotBean searchHotBean);

}
