/*
 * Loads table data from getFindMineTable for the given token, bound to the activity's DESTROY
 * event, and hands the FindMineTableBean to FindMineTableManagerView.getMineTableManager.
 * FindMineTablePresenter issues the same request with the same bean type but reports to a
 * different view method.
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
import com.fenrevio.studentyanketang.beans.FindMineTableBean;

import io.reactivex.disposables.Disposable;

public class FindMineTableManagerPresenter extends BasePresenter<FindMineTableManagerView, BaseActivity> {


    public FindMineTableManagerPresenter(FindMineTableManagerView mView, BaseActivity activity) {
        super(mView, activity);
    }

    /**
     * Registers for lifecycle callbacks only when an activity is present.
     */
    @Override
    protected void setPresenterListener(BaseActivity obj) {
        if (getActivity() != null && obj instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public void getTokenNet(String token){
        // The cast needs the activity to implement LifecycleProvider, or a ClassCastException is
        // thrown.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getFindMineTable(token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<FindMineTableBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Shows the ApiException message as is.
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(FindMineTableBean bean) {
                        // No null or code check; the view receives whatever the observer delivers.
                        mView.getMineTableManager(bean);
                    }
                });
    }

    /**
     * onPause and onRestart only call super.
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
