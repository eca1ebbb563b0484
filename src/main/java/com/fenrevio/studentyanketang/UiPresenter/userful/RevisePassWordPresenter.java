/*
 * Drives password changing and verification-code fetching, each as one network call built by
 * RetrofitBuild and wrapped by HttpRxObservable with the activity and ActivityEvent.DESTROY. Each
 * reply carries a status code. A code of 200 is treated as success and forwarded to
 * RevisePassWordView, while any other code only shows the server message through ToastUtil.
 * Transport or API failures show the ApiException message.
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
import com.fenrevio.studentyanketang.UiBean.XiuGaiPassWordBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class RevisePassWordPresenter extends BasePresenter<RevisePassWordView, BaseActivity> {
    public RevisePassWordPresenter(RevisePassWordView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity mActivity) {
        // Registers the presenter for the activity's lifecycle callbacks only when an activity is
        // present and the argument is a BaseActivity.
        if (getActivity() != null && mActivity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }
    /**
     * The old password, new password and code are sent exactly as given, with no local validation
     * before the request.
     */
    public void XiuGaiUserPass(String oldPass,String newPass,String code){
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().XiuGaiPass(oldPass,newPass,code),(LifecycleProvider) getActivity(),ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<XiuGaiPassWordBean>() {
                    @Override
                    protected void onError(ApiException mException) {
                        ToastUtil.showMessage(mException.getMsg());
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(XiuGaiPassWordBean mXiuGaiPassWordBean) {
                        if (mXiuGaiPassWordBean!=null){
                            // Both branches toast the server message, and only code 200 also
                            // notifies the view. For example, code 500 shows its message and
                            // stops, while 200 shows it and then calls xiugaiPass.
                            if (mXiuGaiPassWordBean.getCode()!=200){
                                ToastUtil.showMessage(mXiuGaiPassWordBean.getMessage());
                            }else {
                                ToastUtil.showMessage(mXiuGaiPassWordBean.getMessage());
                                mView.xiugaiPass(mXiuGaiPassWordBean);
                            }
                        }
                    }
                });
    }

    public void getVerfCyCode(){
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().GetYanZhengCode(),(LifecycleProvider) getActivity(),ActivityEvent.DESTROY).
                subscribe(new HttpRxObserver<YanZhengCodeBean>() {
                    @Override
                    protected void onError(ApiException mException) {
                        ToastUtil.showMessage(mException.getMsg());
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(YanZhengCodeBean mYanZhengCodeBean) {
                        if(mYanZhengCodeBean!=null){
                            // Success is silent here, unlike the password path. A 200 reply goes
                            // straight to getVerfyCode without a toast, and any other code only
                            // toasts.
                            if (mYanZhengCodeBean.getCode()!=200){
                                ToastUtil.showMessage(mYanZhengCodeBean.getMessage());
                            }else {
                                getView().getVerfyCode(mYanZhengCodeBean);
                            }
                        }
                    }
                });
    }
  }
