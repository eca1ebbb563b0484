/*
 * Fetches one page of a list: getTokenNet passes token, id, page, page size and sort field to
 * getFindMineList, bound to the activity's DESTROY event, and hands the FindListBean to
 * FindMineListView. Paging values travel as strings, so the caller formats them, for example page
 * "1" and pageSize "10".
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
import com.fenrevio.studentyanketang.beans.FindListBean;

import io.reactivex.disposables.Disposable;

public class FindListPresenter extends BasePresenter<FindMineListView, BaseActivity> {


    public FindListPresenter(FindMineListView mView, BaseActivity activity) {
        super(mView, activity);
    }

    /**
     * Registers this presenter for the activity's lifecycle callbacks when getActivity() is
     * non-null.
     */
    @Override
    protected void setPresenterListener(BaseActivity obj) {
        if (getActivity() != null && obj instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public void getTokenNet(String token, String id, String page, String pageSize, String orderField){
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getFindMineList(token, id, page, pageSize, orderField), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<FindListBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The toast text is the ApiException message, passed without any
                        // conversion.
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(FindListBean bean) {
                        // The bean is forwarded without a null or code check.
                        mView.getList(bean);
                    }
                });
    }

    /**
     * Both lifecycle overrides only call super and add nothing.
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
