/*
 * Handles recharge through two methods that call the same endpoint with user id, amount, channel,
 * subject and client IP; a third method queries chongzhibili. The recharge responses arrive as raw
 * JSON strings and are parsed with one shared Gson into PersionChongZhiBean or WxpayResultBean,
 * depending on which method was called. Every callback to PersionChongZhiView requires a non-null
 * bean with code 200, and request errors become toasts.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.PersionChongZhiBean;
import com.fenrevio.studentyanketang.UiBean.StudentChongZhiBiLiBean;
import com.fenrevio.studentyanketang.UiBean.WxpayResultBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class PersionChongZhiPresenter extends BasePresenter<PersionChongZhiView, BaseActivity> {
    /**
     * Created once in the constructor and reused by both recharge parsers.
     */
    private Gson gson;

    public PersionChongZhiPresenter(PersionChongZhiView mView, BaseActivity mContext) {
        super(mView, mContext);
        gson = new Gson();
    }

    @Override
    protected void setPresenterListener(BaseActivity mContext) {
        if (getActivity() != null && mContext instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * 充值
     */
    public void PersionChongZhi(String userId,String amount, String channel, String subject, String client_ip) {
        // A String observer is used so the same endpoint's reply can be decoded into different
        // bean types, depending on which method the caller chose.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().geRenChongZhi(userId,amount, channel, subject, client_ip), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage("" + e.getMsg());

            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(String s) {
                // A response whose code is not 200 is dropped without a toast, unlike the error
                // path.
                PersionChongZhiBean chongZhiBean = gson.fromJson(s, PersionChongZhiBean.class);
                if (chongZhiBean != null) {
                    if (chongZhiBean.getCode() == 200) {
                        mView.personChongZh(chongZhiBean);
                    }
                }
            }

        });

    }

    /**
     * 充值微信支付
     */
    public void PersionChongZhiWX(String userId,String amount, String channel, String subject, String client_ip) {
        // The WeChat Pay variant uses the same endpoint and arguments as PersionChongZhi; only the
        // parsing target and the view callback differ.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().geRenChongZhi(userId,amount, channel, subject, client_ip), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage("" + e.getMsg());

            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(String s) {

                // The reply is parsed as WxpayResultBean and reaches the view through
                // WxpayResultBean only on code 200.
                WxpayResultBean chongZhiBean = gson.fromJson(s, WxpayResultBean.class);
                if (chongZhiBean != null) {
                    if (chongZhiBean.getCode() == 200) {
                        mView.WxpayResultBean(chongZhiBean);
                    }
                }
            }
        });

    }

    /**
     * Queries chongzhibili for a user. This endpoint already returns a typed bean, so no Gson step
     * is needed.
     */
    public void PersionChongZhiNum(String userId) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().chongzhibili(userId), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<StudentChongZhiBiLiBean>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage("" + e.getMsg());

            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(StudentChongZhiBiLiBean chongZhiBiLiBean) {
                if (chongZhiBiLiBean != null) {
                    if (chongZhiBiLiBean.getCode() == 200) {
                        mView.personChongZhnum(chongZhiBiLiBean);
                    }
                }
            }

        });

    }

}
