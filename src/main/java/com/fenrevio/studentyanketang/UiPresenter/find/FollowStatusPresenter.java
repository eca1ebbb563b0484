/*
 * Loads a page of followed users for a user and hands the parsed FollowStatusBean to the
 * FollowStatusView. getNetWork builds the followUsers request through RetrofitBuild and wraps it
 * with HttpRxObservable, which is given the activity's DESTROY event. It then subscribes an
 * HttpRxObserver that forwards the bean to the view on success and shows the error message as a
 * toast on failure. The view and activity passed to the constructor go straight to BasePresenter.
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

/*
 * T：接口名称， BaseActivity:Activity名称
 * */
public class FollowStatusPresenter extends BasePresenter<FollowStatusView, BaseActivity> {
    public FollowStatusPresenter(FollowStatusView followStatusView, BaseActivity baseActivity) {
        super(followStatusView, baseActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        // Registration happens only when an activity is held and the argument is a BaseActivity;
        // instanceof is false for null, so a null argument skips it.
        if (getActivity() != null && activity instanceof BaseActivity) {
            //如果想让代理类监听到View层的生命周期方法
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /*
     * 申请网络
     * */
    public void getNetWork(String userId, String page, String pageSize) {
        // page and pageSize are passed on as strings, unchanged. The activity must implement
        // LifecycleProvider, or the cast throws ClassCastException.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().followUsers(userId,page,pageSize), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<FollowStatusBean>() {

                    @Override
                    protected void onError(ApiException e) {
                        // Concatenating with an empty string turns a null message into the text
                        // "null" rather than passing null to the toast.
                        Toast.makeText(getActivity(), "" + e.getMsg(), Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    protected void onSuccess(FollowStatusBean followStatusBean) {
                        getView().getRequest(followStatusBean);
                    }

                    // The Disposable is not stored, so the presenter keeps no handle to cancel
                    // this request itself.
                    @Override
                    protected void onStart(Disposable d) {
                        //这是第一步准备请求值，这里可以做一系列的，防止重复请求，（view层可以什么也不写）
                    }
                });
    }

}
