/*
 * Loads classroom check results and drives the adapter's empty view while the request runs.
 * onStart puts the inflated loading layout in as the empty view, and onError swaps in a blank View
 * after a toast. onSuccess gives a code-200 KeTangJianCeResultBean to KeTangJianCeResultView or,
 * for another code, blanks the empty view. The adapter is optional: when it is null, only the view
 * callback and toasts happen.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import android.view.View;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.KeTangJianCeResultBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.KeTangJianCeResultAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class KeTangJianCeResultPresenter extends BasePresenter<KeTangJianCeResultView, BaseActivity> {
    public KeTangJianCeResultPresenter(KeTangJianCeResultView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        // The held activity must be set and the parameter non-null before this presenter is
        // registered as its lifecycle listener.
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * 获取检测结果
     *
     * @param token
     * @param courseId
     */
    public void getKeTangJianCeRes(KeTangJianCeResultAdapter myKeTangJianCeResultAdapter, String token, String courseId) {
        // The adapter parameter is captured by the anonymous observer below, so it must stay
        // effectively final.
        Observable<KeTangJianCeResultBean> observable = RetrofitBuild.retrofit().getKeTangJianCeRes(token, courseId);
        HttpRxObservable.getObservable(observable, getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<KeTangJianCeResultBean>() {
                    @Override
                    protected void onStart(Disposable d) {
                        if (myKeTangJianCeResultAdapter != null) {
                            // The layout is inflated with no parent, using the mActivity context
                            // from the base class.
                            View empty = View.inflate(mActivity, R.layout.layout_lodding_view, null);
                            myKeTangJianCeResultAdapter.setEmptyView(empty);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(e.getMsg() + "");
                        if (myKeTangJianCeResultAdapter != null) {
                            // A plain new View has no content, so after a failure the list shows
                            // blank instead of the loading layout.
                            myKeTangJianCeResultAdapter.setEmptyView(new View(mActivity));
                        }
                    }

                    @Override
                    protected void onSuccess(KeTangJianCeResultBean bean) {

                        // A null body leaves the loading layout in place, since neither branch
                        // runs.
                        if (bean != null) {
                            // Only a non-null bean with code 200 reaches getKeTangJianCeRes; any
                            // other code replaces the loading view with a blank one.
                            if(bean.getCode()==200){
                                getView().getKeTangJianCeRes(bean);
                            } else if (myKeTangJianCeResultAdapter != null) {
                                myKeTangJianCeResultAdapter.setEmptyView(new View(mActivity));
                            }
                        }

                    }
                });
    }

}
