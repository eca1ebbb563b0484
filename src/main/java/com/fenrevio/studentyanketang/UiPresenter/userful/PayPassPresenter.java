/*
 * Submits a user's pay password together with a pay code, bound to a BaseContentActivity instead
 * of a BaseActivity. getNetWork sends the stored token, id, password and payCode. It then toasts
 * the server's message for any non-null response and hands the bean to PayPassView only on code
 * 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseContentActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.PayPassBean;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class PayPassPresenter extends BasePresenter<PayPassView, BaseContentActivity> {

    public PayPassPresenter(PayPassView mView, BaseContentActivity mContext) {
        super(mView, mContext);
    }

    @Override
    protected void setPresenterListener(BaseContentActivity mContext) {
        // The instanceof check targets BaseContentActivity, matching the presenter's generic
        // activity type.
        if (getActivity() != null && mContext instanceof BaseContentActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public void getNetWork(Context context,String id,String password,String payCode) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getPayPass(AppConstant.getUserToken(context), id,password,payCode), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<PayPassBean>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage("" + e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {


            }

            @Override
            protected void onSuccess(PayPassBean privateBean) {
                // A null bean produces neither a toast nor a callback.
                if (privateBean != null) {
                    // Both branches toast the server message. For example, code 500 gives only the
                    // toast, while code 200 gives the view callback first and then the toast.
                    if (privateBean.getCode() != 200) {
                        ToastUtil.showMessage(""+privateBean.getMessage());
                    } else {

                        getView().getPayPass(privateBean);
                        ToastUtil.showMessage(""+privateBean.getMessage());
                    }
                }

            }
        });

    }


}
