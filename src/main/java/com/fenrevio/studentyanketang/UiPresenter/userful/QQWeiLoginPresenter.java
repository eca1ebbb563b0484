/*
 * Sends a QQ login request with an access token and openid, and hands any non-null parsed reply to
 * the QQWeiLoginView callback. The request comes from RetrofitBuild's service and is wrapped by
 * HttpRxObservable, which also receives the activity as a LifecycleProvider and
 * ActivityEvent.DESTROY. The reply is consumed by an HttpRxObserver whose error path shows a
 * Toast.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import android.widget.Toast;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.QQWeiLoginBean;

import io.reactivex.disposables.Disposable;

public class QQWeiLoginPresenter extends BasePresenter<QQWeiLoginView, BaseActivity> {
    public QQWeiLoginPresenter(QQWeiLoginView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity mActivity) {
        // Registers this presenter as the activity's lifecycle listener only when an activity
        // exists and the argument is a BaseActivity; a null argument fails instanceof, so
        // registration is skipped.
        if (getActivity() != null && mActivity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }
    public  void getNetWork(String access_token,String openid){
        // The cast throws ClassCastException if the activity does not implement LifecycleProvider.
        HttpRxObservable.getObservable(
                RetrofitBuild.retrofit().getQQWeiLogin(access_token,openid,""),
                (LifecycleProvider) getActivity(),
                ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<QQWeiLoginBean>() {
                    @Override
                    protected void onError(ApiException mException) {
                        // String concatenation turns a null message into the text null, so
                        // makeText never receives null.
                        Toast.makeText(getActivity(),""+mException.getMsg(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(QQWeiLoginBean mQQWeiLoginBean) {
                        // There is no status-code check here, so any non-null bean reaches the
                        // view whatever code it carries.
                        if (mQQWeiLoginBean!=null){
                            getView().getQQWeiLogin(mQQWeiLoginBean);
                        }
                    }
                });
    }



}
