/*
 * Requests the page for a task by id and token and hands a reply with code 200 to an
 * EnterCeShiYemianView. Request errors show a toast. The subscription is bound to the activity and
 * ends at its DESTROY event.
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
import com.fenrevio.studentyanketang.UiBean.EnterTaskBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * 名称: EnterCeShiYeMianPresenter
 * 说明: 进入测试页面
 */


public class EnterCeShiYeMianPresenter extends BasePresenter<EnterCeShiYemianView,BaseActivity> {
    public EnterCeShiYeMianPresenter(EnterCeShiYemianView mView, BaseActivity context) {
        super(mView, context);
    }

    @Override
    protected void setPresenterListener(BaseActivity iView) {
        if (getActivity()!=null&&iView instanceof BaseActivity){
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * The activity is cast to LifecycleProvider, so an activity without that interface throws
     * ClassCastException here.
     */
    public void EnterTaskYeMian(String taskId, String token) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().enterTask(taskId,token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
        .subscribe(new HttpRxObserver<EnterTaskBean>() {
                @Override
        protected void onError(ApiException e) {
            ToastUtil.showMessage(""+e.getMsg());
        }

        @Override
        protected void onSuccess(EnterTaskBean enterKeTangBean) {
            //请求成功
            if (enterKeTangBean != null&&enterKeTangBean.getCode() == 200) {
                // Only non-null replies with code 200 get here; any other reply ends with no
                // feedback.
                mView.EnterTask(enterKeTangBean);
            }
        }

        // The Disposable is not kept, so the DESTROY binding is what ends an unfinished request.
        @Override
        protected void onStart(Disposable d) {

        }
    });
    }
}
