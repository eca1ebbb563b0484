/*
 * Runs two paged course queries, a search by course name and a hot-course query by course id, and
 * forwards replies with status 200 to SearchCourseView. Both queries go through RetrofitBuild and
 * HttpRxObservable, with the activity as a LifecycleProvider and ActivityEvent.DESTROY. Both toast
 * ApiException messages. Only the hot-course query toasts a non-200 server message, while the
 * search drops it silently.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseContentActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.HotCoureseSearchBean;
import com.fenrevio.studentyanketang.UiBean.SearchCourseBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * Typed on BaseContentActivity rather than BaseActivity, so its activity must be a
 * BaseContentActivity that also implements LifecycleProvider for the casts in both requests.
 */
public class SearcheCoursePresenter extends BasePresenter<SearchCourseView, BaseContentActivity> {

    public SearcheCoursePresenter(SearchCourseView mView, BaseContentActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void setPresenterListener(BaseContentActivity mActivity) {
        if (getActivity() != null && mActivity instanceof BaseContentActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }
    /*搜索课程*/
    public  void SearchCourse(String courseName,String pageNum){
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().SearchCourse(courseName,pageNum),(LifecycleProvider) getActivity(),ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<SearchCourseBean>() {
                    @Override
                    protected void onError(ApiException mException) {
                        // String concatenation renders a null message as the text null.
                        ToastUtil.showMessage(""+mException.getMsg());
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(SearchCourseBean mSearchCourseBean) {
                        // A null bean or any code other than 200 ends here with no toast and no
                        // callback, so the view gets no signal for a failed search.
                        if (mSearchCourseBean!=null&&mSearchCourseBean.getCode()==200){
                            mView.SearchCourse(mSearchCourseBean);
                        }
                    }
                });
    }
    /*热门课程*/
    public void HotSearchCourse(String courseId,String pageNum){
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().HotCourseSearch(courseId,pageNum),(LifecycleProvider) getActivity(),ActivityEvent.DESTROY).
                subscribe(new HttpRxObserver<HotCoureseSearchBean>() {
                    @Override
                    protected void onError(ApiException mException) {
                        ToastUtil.showMessage(""+mException.getMsg());
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(HotCoureseSearchBean mHotCoureseSearchBean) {
                        if (mHotCoureseSearchBean!=null){
                            // Here a non-200 reply does toast the server message. For example,
                            // code 404 shows its message and skips HotSearchCourse.
                            if (mHotCoureseSearchBean.getCode()!=200){
                                ToastUtil.showMessage(""+mHotCoureseSearchBean.getMessage());
                            }else {
                                mView.HotSearchCourse(mHotCoureseSearchBean);
                            }
                        }
                    }
                });
    }
}
