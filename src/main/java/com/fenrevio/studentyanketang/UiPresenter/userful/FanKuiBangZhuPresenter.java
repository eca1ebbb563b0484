/*
 * Sends a feedback or help submission made of four strings and reports a code-200 reply to a
 * FanKuiBangZhuView. The call is bound to the activity lifecycle until DESTROY, and request errors
 * are shown as a toast. The String parameter named context is a form value, not an Android
 * Context.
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
import com.fenrevio.studentyanketang.UiBean.FanKuiBangZhuBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class FanKuiBangZhuPresenter extends BasePresenter<FanKuiBangZhuView,BaseActivity> {
    public FanKuiBangZhuPresenter(FanKuiBangZhuView mView, BaseActivity context) {
        super(mView, context);
    }

    @Override
    protected void setPresenterListener(BaseActivity iView) {
        // Hooks this presenter into the activity's lifecycle callbacks; the instanceof test only
        // fails for a null iView.
        if (getActivity()!=null&&iView instanceof BaseActivity){
            getActivity().setOnLifeCycleListener(this);
        }
    }

    //课程反馈帮助界面
    public void getCourseJutiRenWu(String fromType, String options,String context,String token) {
        // The four strings go to FanKuiBangzhu in the same order they arrive, so callers must keep
        // that order.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().FanKuiBangzhu(fromType, options,context,token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<FanKuiBangZhuBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(""+e.getMsg());
                    }

                    @Override
                    protected void onSuccess(FanKuiBangZhuBean fanKuiBangZhuBean) {
                        // A reply whose code is not 200 is dropped without any message.
                        if (fanKuiBangZhuBean != null&&fanKuiBangZhuBean.getCode() == 200) {
                            //请求成功
                            getView().FanKuiBangZhuView(fanKuiBangZhuBean);
                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }

}
