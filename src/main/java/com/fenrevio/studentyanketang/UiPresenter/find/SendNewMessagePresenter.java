/*
 * Sends a new message, given as a token plus a map of named RequestBody parts, and hands the
 * decoded SendNewMessage reply to the SendNewMessageView. The constructor passes the view and the
 * activity to BasePresenter, and setPresenterListener registers this presenter for the activity's
 * lifecycle callbacks. getNetWork builds the Retrofit call, wraps it through HttpRxObservable
 * against the activity and subscribes. On success the reply goes to the view; on error the user
 * sees a toast.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.beans.SendNewMessage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

public class SendNewMessagePresenter extends BasePresenter<SendNewMessageView,BaseActivity> {

    public SendNewMessagePresenter(SendNewMessageView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity baseActivity) {
        // Registration is skipped when getActivity() is null. The instanceof test is false only
        // for a null argument, so a null parameter also skips it.
        if (getActivity()==null||!(baseActivity instanceof BaseActivity))return;
        getActivity().setOnLifeCycleListener(this);
    }

    public void getNetWork(String token, Map<String,RequestBody> map){
        Observable observable= RetrofitBuild.retrofit().sendNewMessage(token,map);
        // The cast needs the activity to be a LifecycleProvider, or a ClassCastException is thrown
        // before subscribing. ActivityEvent.DESTROY is passed so the call can be tied to the
        // activity's destroy event.
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<SendNewMessage>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Appending "" turns a null message into the text "null" rather than
                        // passing null to the toast helper.
                        ToastUtil.showMessage(e.getMsg()+"");
                    }

                    @Override
                    protected void onSuccess(SendNewMessage sendNewMessage) {
                        // The bean is forwarded without checking its code, so any decoded reply
                        // reaches the view.
                        getView().getRequest(sendNewMessage);
                    }

                    // The Disposable is not kept, so the presenter cannot cancel this request
                    // itself.
                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }


    /**
     * Only delegates to BasePresenter, as onRestart below does.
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
