/*
 * Loads two paged follow lists for a user, one through getNetWork and one through getMeFollow, and
 * delivers each response to the matching view callback. Both methods fill the same parameter map
 * held in a field, send it with the token, and bind the request to the activity's DESTROY event;
 * errors become a toast.
 */
package com.fenrevio.studentyanketang.UiPresenter.mine;

import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.MeFollowBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MeFollowMyPresenter extends BasePresenter<MeFollowMyView,BaseActivity> {

    /**
     * Both requests share this map and it is never cleared, so keys persist between calls: page is
     * overwritten each time, but a userId from an earlier call stays when a later call passes an
     * empty one.
     */
    private HashMap<String,String> map=new HashMap<>();

    public MeFollowMyPresenter(MeFollowMyView meFollowMyView, BaseActivity baseActivity) {
        super(meFollowMyView, baseActivity);
    }
    @Override
    protected void setPresenterListener(BaseActivity activity) {
        if (getActivity() != null && activity instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setOnLifeCycleListener(this);
        }
    }

    public void getNetWork(String token,String userId,String num){
        // An empty or null userId leaves the key untouched; for example, a call with userId "5"
        // followed by a call with "" still sends userId 5.
        if(!TextUtils.isEmpty(userId)){
            map.put("userId",userId);
        }
        // num is stored as given, even when it is null.
        map.put("page",num);
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getMeFollowMy(token,map), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<MeFollowBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(""+e.getMsg());
                    }
                    @Override
                    protected void onStart(Disposable disposable) {
                    }
                    @Override
                    protected void onSuccess(MeFollowBean meFollowBean) {
                        // The view gets the bean without any check of its code or nullness.
                        getView().getMeFollowMy(meFollowBean);
                    }
                });
    }

    /**
     * Builds its parameters the same way as getNetWork and differs only in the endpoint it calls
     * and the view callback it reports to.
     */
    public void getMeFollow(String token, String userId, String num) {
        if(!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        map.put("page",num);
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getMeFollow(token, map), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<MeFollowBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(""+e.getMsg());
                    }
                    @Override
                    protected void onStart(Disposable disposable) {
                    }
                    @Override
                    protected void onSuccess(MeFollowBean meFollowBean) {
                        getView().getMeFollow(meFollowBean);
                    }
                });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
