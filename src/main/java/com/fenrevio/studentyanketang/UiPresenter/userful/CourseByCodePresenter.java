/*
 * Looks up course data by a code for an activity and reports it to a CourseByCodeView. Both
 * methods send the token and code through a Retrofit call wrapped by HttpRxObservable with the
 * activity and ActivityEvent.DESTROY. On failure they toast the error message, and on success each
 * passes the response to its own view callback. Neither method checks the response code before
 * calling the view.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.CodeGetCourseInfoBean;
import com.fenrevio.studentyanketang.UiBean.CourseByCodeViewBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class CourseByCodePresenter extends BasePresenter<CourseByCodeView, BaseActivity> {
    public CourseByCodePresenter(CourseByCodeView mView, BaseActivity activity) {
        super(mView, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * Sends the token and code to getCourseByCode; the result goes to getCourseByCodeView, not to
     * a return value.
     */
    public void getCourseJutiRenWu(String token, String code) {
        LifecycleProvider lifecycleProvider = getActivity();
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getCourseByCode(token, code), lifecycleProvider, ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<CourseByCodeViewBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A null message shows as "null" because of the empty-string
                        // concatenation.
                        ToastUtil.showMessage("" + e.getMsg());
                    }

                    @Override
                    protected void onSuccess(CourseByCodeViewBean courseByCodeViewBean) {
                        // The bean is forwarded without a null check, unlike in
                        // getcodeGetCourseInfo below.
                        mView.getCourseByCodeView(courseByCodeViewBean);
                    }
                });
    }

    /**
     * Takes the same inputs as getCourseJutiRenWu but uses the codeGetCourseInfo endpoint, and the
     * result goes to CodeQueryCourseInfo.
     */
    public void getcodeGetCourseInfo(String token, String code) {
        LifecycleProvider lifecycleProvider = getActivity();
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().codeGetCourseInfo(token, code), lifecycleProvider, ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<CodeGetCourseInfoBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage("" + e.getMsg());
                    }

                    @Override
                    protected void onSuccess(CodeGetCourseInfoBean codeGetCourseInfoBean) {
                        if (codeGetCourseInfoBean != null) {
                            mView.CodeQueryCourseInfo(codeGetCourseInfoBean);
                        }
                    }
                });
    }
}
