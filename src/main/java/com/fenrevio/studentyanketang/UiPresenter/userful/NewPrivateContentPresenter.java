/*
 * Fetches private-message chat content for the activity's view. Each of the two request methods
 * sends the stored user token plus an id to its own endpoint, one for the user's own content and
 * one for the other party's. Whatever bean arrives is passed straight to the matching
 * NewPrivateContentView callback. Failures surface as a toast, and lifecycle wiring goes through
 * setPresenterListener and BasePresenter.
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
import com.fenrevio.studentyanketang.UiBean.NewOtherPrivateContentBean;
import com.fenrevio.studentyanketang.UiBean.NewPrivateContentBean;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * 私信聊天内容
 */
public class NewPrivateContentPresenter extends BasePresenter<NewPrivateContentView, BaseActivity> {

    public NewPrivateContentPresenter(NewPrivateContentView mView, BaseActivity mContext) {
        super(mView, mContext);
    }

    @Override
    protected void setPresenterListener(BaseActivity mContext) {
        // Registers only when an activity is present and the context is a BaseActivity.
        if (getActivity() != null && mContext instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public void getNetWork(Context context,String id) {
        // The token is read from AppConstant through the given context on every call, and the
        // request is tied to the DESTROY event of the activity cast to LifecycleProvider.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getNewPrivateContent(AppConstant.getUserToken(context), id), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<NewPrivateContentBean>() {
            @Override
            protected void onError(ApiException e) {
                // Prefixing an empty string turns a null message into the text "null" instead of
                // passing null to the toast.
                ToastUtil.showMessage("" + e.getMsg());

            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(NewPrivateContentBean newPrivateListBean) {
                // There is no null or code check here, so the view also receives error responses
                // and must inspect them itself.
                getView().getNewPrivateContent(newPrivateListBean);
            }
        });

    }


    public void getNewOtherPrivateContent(Context context,String id) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getNewOtherPrivateContent(AppConstant.getUserToken(context), id), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<NewOtherPrivateContentBean>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage("" + e.getMsg());

            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(NewOtherPrivateContentBean newOtherPrivateListBean) {
                getView().getNewOtherPrivateContent(newOtherPrivateListBean);
            }
        });

    }

    /**
     * onRestart and onPause only delegate to BasePresenter and add no work.
     */
    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
