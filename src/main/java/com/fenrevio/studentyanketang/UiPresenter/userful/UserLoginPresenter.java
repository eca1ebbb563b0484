/*
 * Logs a user in and fetches a verification code for the login screen, and reports the results to
 * an ImplLoginView. Each call builds a Retrofit request and wraps it with HttpRxObservable so that
 * it is disposed when the activity is destroyed. The response code decides whether the view gets
 * the bean or the user sees a toast instead. A verification code is usually fetched first, because
 * the login call sends the code value and captcheId.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.LoginTokenBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class UserLoginPresenter extends BasePresenter<ImplLoginView, BaseActivity> {
    public UserLoginPresenter(ImplLoginView implLoginView, BaseActivity lifecycleProvider) {
        super(implLoginView, lifecycleProvider);
    }

    @Override
    protected void setPresenterListener(BaseActivity baseActivity) {
        if (getActivity() != null && baseActivity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }


    /**
     * All arguments except the Context are passed in this order to LoginTokenBean on the Retrofit
     * service.
     */
    public void initLoginUser(Context mainUIActivity, String username, String pass, String deviuser, String yanz, String check, String captcheId) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().LoginTokenBean(username, pass, deviuser, yanz, check, captcheId), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<LoginTokenBean>() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg());
            }

            @Override
            protected void onSuccess(LoginTokenBean bean) {
                // A null response is ignored, so neither a toast nor the view is reached.
                if (bean != null) {
                    int code = bean.getCode();
                    // The code picks the outcome: 501 shows that the verification code has
                    // expired, 400 shows that it is wrong, 200 hands the bean to the view, and any
                    // other code shows the server's message.
                    switch (code) {
                        case 501:
                            ToastUtil.showMessage("验证码已过期！");
                            break;
                        case 400:
                            ToastUtil.showMessage("验证码不正确！");
                            break;
                        case 200:
                            getView().getUserInfo(bean);
                            break;
                        default:
                            ToastUtil.showMessage("" + bean.getMessage());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Asks for a new verification code; a code other than 200 shows the server message, and 200
     * gives the bean to the view.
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
