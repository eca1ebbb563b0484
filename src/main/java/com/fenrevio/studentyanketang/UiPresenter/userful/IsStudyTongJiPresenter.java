/*
 * Requests study statistics for a course time and token and forwards any non-null reply to
 * IsStudyTongJiView. It extends BasePresenter1 and, unlike the BasePresenter classes here, has no
 * setPresenterListener override. The request still ends at the activity's DESTROY event, and
 * request errors show a toast.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter1;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.beans.IsXueQingTongJiBean;

import io.reactivex.disposables.Disposable;

public class IsStudyTongJiPresenter extends BasePresenter1<IsStudyTongJiView,BaseActivity> {

    public IsStudyTongJiPresenter(IsStudyTongJiView mView, BaseActivity context) {
        super(mView, context);
    }

    /**
     * The activity is cast to LifecycleProvider, so it must implement that interface.
     */
    public void IsXueQingTongJi(String courseTime, String token) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().isStudyTongJi(courseTime,token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<IsXueQingTongJiBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A null message shows as the text null after concatenation.
                        ToastUtil.showMessage(""+e.getMsg());
                    }

                    @Override
                    protected void onSuccess(IsXueQingTongJiBean isXueQingTongJiBean) {
                        // No code check: a non-200 reply that has a body still reaches the view.
                        if (isXueQingTongJiBean != null) {
                            getView().isStudyTongJI(isXueQingTongJiBean);
                        }
                    }

                    // Empty; the Disposable is not kept.
                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }
}
