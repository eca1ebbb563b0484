/*
 * Deletes an item by id: getTokenNet sends id and token to deleteFind, bound to the activity's
 * DESTROY event, and passes the reply to DeleteFindView. The reply is forwarded as received, so
 * status checks belong to the view.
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
import com.fenrevio.studentyanketang.UiBean.DeleteFindBean;

import io.reactivex.disposables.Disposable;

public class DeleteFindPresenter extends BasePresenter<DeleteFindView, BaseActivity> {


    public DeleteFindPresenter(DeleteFindView mView, BaseActivity activity) {
        super(mView, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity obj) {
        if (getActivity() != null && obj instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public void getTokenNet(String id, String token){
        // Argument order here is id then token, while FindListPresenter puts token first, so check
        // the order when copying calls.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().deleteFind(id, token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<DeleteFindBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Uses the activity from getActivity() as the toast context; the
                        // empty-string prefix keeps a null message printable as null.
                        Toast.makeText(getActivity(), ""+e.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(DeleteFindBean response) {
                        // There is no null or code check here, so getDeleteResponse may receive a
                        // null or failed reply.
                        getView().getDeleteResponse(response);
                    }
                });
    }

    /**
     * Only delegates to the base class; onPause and onRestart add no behaviour of their own.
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
