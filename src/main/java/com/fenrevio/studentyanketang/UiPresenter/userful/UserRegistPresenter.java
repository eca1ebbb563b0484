/*
 * Registers a user by phone and fetches verification codes for the sign-up screen, and reports the
 * results to an ImplRegistView. Both requests are bound to the activity by HttpRxObservable and
 * are disposed at DESTROY. Network errors show the ApiException message as a toast. The
 * registration response goes to the view only with code 200, and otherwise its message is shown.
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
import com.fenrevio.studentyanketang.UiBean.PhoneRegistBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class UserRegistPresenter extends BasePresenter<ImplRegistView, BaseActivity> {
    public UserRegistPresenter(ImplRegistView implRegistView, BaseActivity lifecycleProvider) {
        super(implRegistView, lifecycleProvider);
    }

    @Override
    protected void setPresenterListener(BaseActivity baseActivity) {
        if (getActivity() != null && baseActivity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * The literal "android" is put as the sixth argument, between InviteCode and AppName, so the
     * caller passes eight values but the service receives nine.
     */
    public void initRegistInfo(String phoneNmuber, String identifying, String code, String passwd, String InviteCode, String AppName, String uuid, String temp) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().PhoneRegistInfo(phoneNmuber, identifying, code, passwd, InviteCode, "android", AppName, uuid, temp), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(
                new HttpRxObserver<PhoneRegistBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(PhoneRegistBean phoneRegistBean) {
                        // A null registration response produces no feedback at all.
                        if (phoneRegistBean != null) {
                            int code = phoneRegistBean.getCode();
                            if (code != 200) {
                                ToastUtil.showMessage(phoneRegistBean.getMessage());
                            } else {
                                getView().getRegistInfo(phoneRegistBean);
                            }
                        }
                    }
                }
        );


    }

    /**
     * Unlike the login screen's version, a code other than 200 is ignored here without a toast,
     * and only 200 reaches the view.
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
                if (code == 200) {
                    getView().getVerfyCode(bean);
                }
            }
        });
    }
}
