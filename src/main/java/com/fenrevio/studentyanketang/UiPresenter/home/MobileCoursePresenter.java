/*
 * Fetches a MobileMyCourseBean for a token passed by the caller and hands a successful reply to
 * ImplMobileCourseView. setPresenterListener hooks the presenter into the activity's lifecycle
 * callbacks. myCourseKeCheng runs one Retrofit call tied to the activity through HttpRxObservable.
 */
package com.fenrevio.studentyanketang.UiPresenter.home;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.MobileMyCourseBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class MobileCoursePresenter extends BasePresenter<ImplMobileCourseView,BaseActivity> {

    public MobileCoursePresenter(ImplMobileCourseView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity baseActivity) {
        // Registration is skipped when getActivity() is null or the argument is null.
        if (getActivity()==null||!(baseActivity instanceof BaseActivity))return;
        getActivity().setOnLifeCycleListener(this);
    }

    public void myCourseKeCheng(String token){
        Observable observable=RetrofitBuild.retrofit().myCourseKeCheng(token);
        // The cast throws ClassCastException if the activity is not a LifecycleProvider, and
        // DESTROY is passed for lifecycle binding.
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<MobileMyCourseBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // No "" is appended, so a null message reaches the toast helper as null.
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(MobileMyCourseBean mobileMyCourseBean) {
                        // Null and non-200 replies are both dropped silently; for example, a code
                        // 406 reply makes no view call and shows no toast.
                        if (mobileMyCourseBean!=null&&mobileMyCourseBean.getCode()==200){
                            mView.getCustmyMobileListBean(mobileMyCourseBean);
                        }
                    }

                    // The Disposable is not kept, so the presenter cannot cancel this request.
                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }
}
