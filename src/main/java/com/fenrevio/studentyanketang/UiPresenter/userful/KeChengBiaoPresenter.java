/*
 * Fetches the course timetable for a page as a raw String and hands it to ImpKeChengBiaoView,
 * after registering the presenter for the BaseActivity's lifecycle callbacks.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class KeChengBiaoPresenter extends BasePresenter<ImpKeChengBiaoView, BaseActivity> {

    public KeChengBiaoPresenter(ImpKeChengBiaoView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        // Since the parameter is declared as BaseActivity, the instanceof test fails only for
        // null; registration also needs getActivity() to be set.
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }


    public void KeChengBiao(String page) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().KechengBiao(page), getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                // No empty string is appended here, so the toast receives the message as is, even
                // if it is null.
                ToastUtil.showMessage(e.getMsg());
            }

            @Override
            protected void onSuccess(String result) {
                // The String is forwarded without any code check or parsing.
                getView().geKeChengBiaoList(result);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        });
    }


}
