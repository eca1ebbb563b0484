/*
 * Requests a verification code for the phone check screen and hands it to a YanZhengPhoneView. The
 * request is tied to the activity and is disposed at DESTROY. A code other than 200 shows the
 * server message, and 200 gives the bean to the view.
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
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class YanZhengPhonePresenter extends BasePresenter<YanZhengPhoneView, BaseActivity> {
    public YanZhengPhonePresenter(YanZhengPhoneView yanZhengPhoneView, BaseActivity lifecycleProvider) {
        super(yanZhengPhoneView, lifecycleProvider);
    }

    @Override
    protected void setPresenterListener(BaseActivity baseActivity) {
        if (getActivity() != null && baseActivity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * This is the same GetYanZhengCode call used on the login and sign-up screens.
     */
    public void getVerfCyCode() {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().GetYanZhengCode(), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<YanZhengCodeBean>() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg());
            }

            @Override
            protected void onSuccess(YanZhengCodeBean bean) {
                // The bean is read without a null check, unlike the login and registration
                // responses.
                int code = bean.getCode();
                if (code != 200) {
                    ToastUtil.showMessage(bean.getMessage());
                } else {
                    getView().getVerfyCode(bean);
                }
            }
        });
    }
}
