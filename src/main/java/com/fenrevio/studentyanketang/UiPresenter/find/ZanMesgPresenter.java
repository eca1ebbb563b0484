/*
 * Sends a request for a given message id and user id with a token, and passes the ZanMessageBean
 * reply to the ZanMesgView. Lifecycle registration and the lifecycle-bound subscription follow the
 * same shape as the message presenter. Here the error text is shown with Toast.makeText on the
 * current activity rather than through ToastUtil.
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
import com.fenrevio.studentyanketang.beans.ZanMessageBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ZanMesgPresenter extends BasePresenter<ZanMesgView,BaseActivity> {

    public ZanMesgPresenter(ZanMesgView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity baseActivity) {
        // Registration needs both a non-null getActivity() and a non-null argument, because
        // instanceof is false only for null.
        if (getActivity()==null||!(baseActivity instanceof BaseActivity))return;
        getActivity().setOnLifeCycleListener(this);
    }

    public void getNetWork(String token, String messageId,String userId){
        Observable observable=RetrofitBuild.retrofit().zanMessage(token,messageId,userId);
        // The cast fails with ClassCastException if the activity is not a LifecycleProvider, and
        // DESTROY is handed along for lifecycle binding.
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<ZanMessageBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // getActivity() is the toast's Context, and the append makes a null
                        // message show as "null".
                        Toast.makeText(getActivity(),e.getMsg()+"",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(ZanMessageBean zanMessageBean) {
                        // The bean is forwarded whatever its code.
                        getView().getRequest(zanMessageBean);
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
