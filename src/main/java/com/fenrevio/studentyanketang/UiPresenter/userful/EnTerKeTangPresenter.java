/*
 * Sends an enter-class request for a class id and token and passes a successful reply to an
 * EnTerKeTangView. The request is tied to the hosting activity's lifecycle and ends at its DESTROY
 * event. Request errors become a toast.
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
import com.fenrevio.studentyanketang.UiBean.EnterKeTangBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * 名称: EnTerKeTangPresenter
 * 说明: 进入课堂
 */


public class EnTerKeTangPresenter extends BasePresenter<EnTerKeTangView,BaseActivity> {
    /**
     * The activity must also implement LifecycleProvider, because EnTerKeTang casts it to one.
     */
    public EnTerKeTangPresenter(EnTerKeTangView mView, BaseActivity context) {
        super(mView, context);
    }

    @Override
    protected void setPresenterListener(BaseActivity iView) {
        // instanceof is false for null, and the parameter is already a BaseActivity, so this test
        // only rules out a null iView.
        if (getActivity()!=null&&iView instanceof BaseActivity){
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public void EnTerKeTang(String classId, String token) {
        //Lifecycle的绑定
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().enterKeTang(classId,token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<EnterKeTangBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Concatenating with an empty string turns a null message into the text
                        // null.
                        ToastUtil.showMessage(""+e.getMsg());
                    }

                    @Override
                    protected void onSuccess(EnterKeTangBean enterKeTangBean) {
                       // Replies with any code other than 200 reach neither the view nor a toast;
                       // for example, a reply with code 500 is dropped here.
                       if (enterKeTangBean != null&&enterKeTangBean.getCode() == 200) {
                          //请求成功
                           mView.enterKetang(enterKeTangBean);
                       }
                    }
                });
    }
}
