/*
 * Sends a follow request with id, token and target user id to followUsers, bound to the activity's
 * DESTROY event, and passes the FollowStatusBean reply to FollowStatusView.getRequest. The reply
 * is forwarded unchecked, so the view decides what its status means.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import android.widget.Toast;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.beans.FollowStatusBean;

import io.reactivex.disposables.Disposable;

public class FollowStatusDetilsPresenter extends BasePresenter<FollowStatusView, BaseActivity> {


    public FollowStatusDetilsPresenter(FollowStatusView mView, BaseActivity activity) {
        super(mView, activity);
    }

    /**
     * Registers on getActivity() only when it is non-null and obj is not null.
     */
    @Override
    protected void setPresenterListener(BaseActivity obj) {
        if (getActivity() != null && obj instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public void getNetWork(String id, String token, String toUserId){
        // Argument order is id, token, toUserId; both ids are plain strings, so swapping them
        // would still compile.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().followUsers(id, token, toUserId), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<FollowStatusBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Failures show a short toast with getActivity() as the context.
                        Toast.makeText(getActivity(), ""+e.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(FollowStatusBean bean) {
                        getView().getRequest(bean);
                    }
                });
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
