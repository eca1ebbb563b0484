/*
 * Backs a detail screen with two independent requests keyed by the same id and token. getTokenNet
 * loads the detail through getFindMineMesgDetils, and getNet calls addReadCount. Each request is
 * bound to the activity's DESTROY event and reports to its own FindMesgDetilsView callback. Their
 * replies can therefore arrive in either order, and neither waits on the other. A failure in
 * either one shows a short toast.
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
import com.fenrevio.studentyanketang.beans.FindMesgDetilsBean;
import com.fenrevio.studentyanketang.beans.FindMesgDetilsReadBean;

import io.reactivex.disposables.Disposable;

public class FindMesgDetilsPresenter extends BasePresenter<FindMesgDetilsView, BaseActivity> {


    public FindMesgDetilsPresenter(FindMesgDetilsView mView, BaseActivity activity) {
        super(mView, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity obj) {
        if (getActivity() != null && obj instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public void getTokenNet(String id, String token){
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getFindMineMesgDetils( id, token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<FindMesgDetilsBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The empty-string prefix turns a null message into the text null;
                        // getActivity() serves as the toast context.
                        Toast.makeText(getActivity(), ""+e.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(FindMesgDetilsBean bean) {
                        // Forwarded without a null or code check, so the view must inspect the
                        // bean's status.
                        getView().getMesgDetils(bean);
                    }
                });
    }
    /**
     * Each call sends addReadCount again, since nothing here guards against repeated calls.
     */
    public void getNet(String id, String token){
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().addReadCount( id, token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<FindMesgDetilsReadBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        Toast.makeText(getActivity(), ""+e.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(FindMesgDetilsReadBean bean) {
                        // The read-count reply goes to its own callback, separate from the detail
                        // reply.
                        getView().getMesgDetilsRead(bean);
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
