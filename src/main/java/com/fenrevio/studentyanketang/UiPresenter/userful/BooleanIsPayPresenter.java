/*
 * Runs two order payment requests for an activity and reports their results to a BooleanIsPayView.
 * Each method builds a Retrofit call from RetrofitBuild and wraps it with HttpRxObservable,
 * passing the activity and ActivityEvent.DESTROY. It then subscribes an HttpRxObserver that shows
 * the error message as a toast on failure and forwards the response bean to the view on success.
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
import com.fenrevio.studentyanketang.UiBean.BooleanZhiFuBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengPayPassBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class BooleanIsPayPresenter extends BasePresenter<BooleanIsPayView, BaseActivity> {
    public BooleanIsPayPresenter(BooleanIsPayView mView, BaseActivity activity) {
        super(mView, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        // Registration happens only when the presenter holds an activity; instanceof is false for
        // a null argument, so a null activity also skips it.
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * The result is not returned; it arrives later on the observer below.
     */
    public void IsBooleanPayPass(String orderId) {
        LifecycleProvider lifecycleProvider = getActivity();
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().booleanispay(orderId), lifecycleProvider, ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<BooleanZhiFuBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Concatenating with an empty string makes a null message show as the text
                        // "null".
                        ToastUtil.showMessage("" + e.getMsg());
                    }

                    @Override
                    protected void onSuccess(BooleanZhiFuBean studentSendMessageGetPayBeans) {
                        if (studentSendMessageGetPayBeans != null) {
                            // A non-null response with any code other than 200 is ignored, with no
                            // toast and no view call.
                            if (studentSendMessageGetPayBeans.getCode() == 200) {
                                mView.booleanispay(studentSendMessageGetPayBeans);
                            }
                        }
                    }
                });
    }

    public void YanZhengZhiFuPass(String orderId, String pass) {
        LifecycleProvider lifecycleProvider = getActivity();
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().YanzhengPayPass(orderId, pass), lifecycleProvider, ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<YanZhengPayPassBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage("" + e.getMsg());
                    }

                    @Override
                    protected void onSuccess(YanZhengPayPassBean yanZhengPayPassBean) {
                        if (yanZhengPayPassBean != null) {
                            // The password given to this call is handed back with the result.
                            // Unlike IsBooleanPayPass, no code is checked, so every non-null
                            // response reaches the view.
                            mView.YanZhengPayPass(yanZhengPayPassBean,pass);
                        }
                    }
                });
    }
}
