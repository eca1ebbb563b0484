/*
 * Loads a user's profile with getMyprofile, using a token and a user id, and passes the
 * MeHomepageBean to the MeHomepageView. The request goes through HttpRxObservable together with
 * the activity's DESTROY event. The observer forwards success to getHomepage and shows failure
 * text through ToastUtil. setPresenterListener links the presenter to the activity's lifecycle
 * callbacks, and onPause and onRestart only defer to BasePresenter.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.MeHomepageBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

/*
 * T：接口名称， BaseActivity:Activity名称
 * */
public class MeHomepagePresenter extends BasePresenter<MeHomepageView, BaseActivity> {
    public MeHomepagePresenter(MeHomepageView meHomepageView, BaseActivity baseActivity) {
        super(meHomepageView, baseActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        if (getActivity() != null && activity instanceof BaseActivity) {
            //如果想让代理类监听到View层的生命周期方法
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /*
     * 申请网络
     * */
    public void getNetWork(Context context,String token,String userId) {
        // Arguments reach getMyprofile in the order token, then userId. Both are plain strings, so
        // swapping them at a call site compiles but sends the wrong values.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getMyprofile(token,userId), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<MeHomepageBean>() {

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage("" + e.getMsg());
                    }


                    @Override
                    protected void onSuccess(MeHomepageBean bean) {
                        // Only a successful response reaches the view; on error the view is never
                        // told, and the user sees just the toast.
                        getView().getHomepage(bean);
                    }

                    @Override
                    protected void onStart(Disposable d) {
                        //这是第一步准备请求值，这里可以做一系列的，防止重复请求，（view层可以什么也不写）
                    }
                });
    }

    //生命周期的方法化，需要重载的方法
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
