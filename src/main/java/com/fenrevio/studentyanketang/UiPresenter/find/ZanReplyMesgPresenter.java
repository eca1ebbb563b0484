/*
 * Sends a request keyed by a reply id and user id with a token, and passes the ReplyMessageBean
 * reply to a ReplyMesgView. Because the view type is ReplyMesgView, a change to its getRequest
 * signature affects this presenter. setPresenterListener registers the presenter with the
 * activity, and getNetWork is its only request path.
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
import com.fenrevio.studentyanketang.beans.ReplyMessageBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ZanReplyMesgPresenter extends BasePresenter<ReplyMesgView,BaseActivity> {

    public ZanReplyMesgPresenter(ReplyMesgView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity baseActivity) {
        // Registration is skipped if getActivity() is null or the argument is null.
        if (getActivity()==null||!(baseActivity instanceof BaseActivity))return;
        getActivity().setOnLifeCycleListener(this);
    }

    public void getNetWork(String token, String replyId, String userId){
        Observable observable=RetrofitBuild.retrofit().getZanRereplyMessage(token,replyId,userId);
        // The activity is cast to LifecycleProvider and passed with ActivityEvent.DESTROY, so a
        // non-provider activity throws here.
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<ReplyMessageBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The toast uses the current activity as Context, and a null message shows
                        // as "null".
                        Toast.makeText(getActivity(),e.getMsg()+"",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(ReplyMessageBean zanReplyMessageBean) {
                        // The bean is forwarded without checking its code.
                        getView().getRequest(zanReplyMessageBean);
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }


    /**
     * Only delegates to BasePresenter, as onRestart does.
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
