/*
 * Runs two paged requests for the same MeFriendshipView. getNetWork loads getMeFriendship results
 * by user and page, and getMeFollowers loads getMeFollowers results by user, keyword and page.
 * Each request is wrapped by HttpRxObservable with the activity's DESTROY event and subscribed
 * with its own HttpRxObserver. On success that observer forwards the bean to the matching view
 * method; on failure it shows the error text through ToastUtil. The two calls share no state, so
 * they can be made in either order or both at once, and each answer arrives at its own callback.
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
import com.fenrevio.studentyanketang.UiBean.FollowersBean;
import com.fenrevio.studentyanketang.UiBean.MeFriendshipBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

/*
 * T：接口名称， BaseActivity:Activity名称
 * */
public class MeFriendshipPresenter extends BasePresenter<MeFriendshipView, BaseActivity> {
    public MeFriendshipPresenter(MeFriendshipView meAlbumView, BaseActivity baseActivity) {
        super(meAlbumView, baseActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        // Registration needs both a held activity and a BaseActivity argument; a null argument
        // fails the instanceof test and nothing is registered.
        if (getActivity() != null && activity instanceof BaseActivity) {
            //如果想让代理类监听到View层的生命周期方法
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /*
     * 申请网络，关注好友
     * */
    public void getNetWork(Context context,String userId,String page) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getMeFriendship(userId,page), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<MeFriendshipBean>() {

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage("" + e.getMsg());
                    }


                    @Override
                    protected void onSuccess(MeFriendshipBean bean) {
                        getView().getMeFriendship(bean);
                    }

                    @Override
                    protected void onStart(Disposable d) {
                        //这是第一步准备请求值，这里可以做一系列的，防止重复请求，（view层可以什么也不写）
                    }
                });
    }

    /**
     * Unlike getNetWork, this request also carries a keyword. Its result goes to getMeFollowers on
     * the view, never to getMeFriendship, so the view can tell the two lists apart by callback.
     */
    public void getMeFollowers(Context context,String userId, String keyword, String page) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getMeFollowers(userId,keyword,page), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<FollowersBean>() {

                    @Override
                    protected void onError(ApiException e) {
                        // A failure of either request looks the same to the user, since both toast
                        // only the message text, and in neither case does the view receive a
                        // callback.
                        ToastUtil.showMessage("" + e.getMsg());
                    }


                    @Override
                    protected void onSuccess(FollowersBean bean) {
                        getView().getMeFollowers(bean);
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
