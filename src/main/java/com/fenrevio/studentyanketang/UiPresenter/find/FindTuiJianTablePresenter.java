/*
 * Loads a second table from getFindTuiJianTable using the given token and passes it to
 * FindTuiJianTableView.getTuiJianTable, bound to the activity's DESTROY event. The reply reuses
 * FindMineTableBean, so both tables share one bean layout on the client.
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
import com.fenrevio.studentyanketang.beans.FindMineTableBean;

import io.reactivex.disposables.Disposable;

public class FindTuiJianTablePresenter extends BasePresenter<FindTuiJianTableView, BaseActivity> {


    public FindTuiJianTablePresenter(FindTuiJianTableView mView, BaseActivity activity) {
        super(mView, activity);
    }

    /**
     * Registers this presenter as the activity's lifecycle listener when an activity exists.
     */
    @Override
    protected void setPresenterListener(BaseActivity obj) {
        if (getActivity() != null && obj instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public void getTokenNet(String token){
        // The cast requires an activity that implements LifecycleProvider; otherwise it throws
        // ClassCastException.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getFindTuiJianTable(token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<FindMineTableBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The toast context is getActivity(); the empty-string prefix makes a null
                        // message print as null.
                        Toast.makeText(getActivity(), ""+e.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(FindMineTableBean bean) {
                        // Passed on through getView() without null or code checks.
                        getView().getTuiJianTable(bean);
                    }
                });
    }

    /**
     * Both lifecycle overrides only call super.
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
