/*
 * Requests the unread news data for a user id and passes the response bean directly to
 * NewsReadsView. setPresenterListener attaches this presenter to the activity's lifecycle
 * callbacks when an activity is present. Request errors become a toast.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.NewsReadsBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class NewsReadPresenter extends BasePresenter<NewsReadsView, BaseActivity> {

    public NewsReadPresenter(NewsReadsView mView, BaseActivity mContext) {
        super(mView, mContext);
    }

    @Override
    protected void setPresenterListener(BaseActivity mContext) {
        if (getActivity() != null && mContext instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * 获取未读资讯
     */
    public void allReadNew(String userId) {
        // The user id is sent as given, with no token lookup. The stream is tied to the activity's
        // DESTROY event through the LifecycleProvider cast.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getAllNewsReads(userId), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<NewsReadsBean>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage("" + e.getMsg());

            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(NewsReadsBean allNewsReadsBean) {
                // The bean is forwarded without checking its code, so non-200 responses reach the
                // view as well.
                getView().getAllNewsReads(allNewsReadsBean);
            }
        });

    }

}
