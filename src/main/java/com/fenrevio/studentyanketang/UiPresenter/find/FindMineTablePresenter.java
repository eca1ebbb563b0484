/*
 * Requests the same getFindMineTable data as FindMineTableManagerPresenter and delivers the
 * FindMineTableBean to FindMineTableView.getMineTable, bound to the activity's DESTROY event. It
 * keeps the base onPause and onRestart, with no overrides.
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

public class FindMineTablePresenter extends BasePresenter<FindMineTableView, BaseActivity> {


    public FindMineTablePresenter(FindMineTableView mView, BaseActivity activity) {
        super(mView, activity);
    }

    /**
     * Registers on getActivity(); the instanceof test only filters out a null obj.
     */
    @Override
    protected void setPresenterListener(BaseActivity obj) {
        if (getActivity() != null && obj instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public void getTokenNet(String token){
        // The token is passed through as given; no lookup happens here.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getFindMineTable(token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<FindMineTableBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The toast shows the error message without an empty-string prefix.
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(FindMineTableBean bean) {
                        // Forwarded without null or code checks, so the view must handle a failed
                        // reply.
                        mView.getMineTable(bean);
                    }
                });
    }

}
