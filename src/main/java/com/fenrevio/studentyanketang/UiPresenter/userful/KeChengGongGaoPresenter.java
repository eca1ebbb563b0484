/*
 * Loads a classroom's announcements with the user token and hands a code-200 KeChengGongGaoBean to
 * KeChengGongGaoView. The constructor passes the view and activity to BasePresenter, and
 * setPresenterListener registers this presenter as the activity's lifecycle listener.
 * getCourseGongGao runs one request whose errors become toasts.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.KeChengGongGaoBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 公告列表
 */
public class KeChengGongGaoPresenter extends BasePresenter<KeChengGongGaoView, BaseActivity> {
    public KeChengGongGaoPresenter(KeChengGongGaoView keChengGongGaoView, BaseActivity activity) {
        super(keChengGongGaoView, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        // The instanceof test on a BaseActivity-typed parameter only rules out null; getActivity()
        // must also be non-null before registering.
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * 获取课程公告
     *
     * @param keTangId
     */
    public void getCourseGongGao(String token, String keTangId) {
        Observable<KeChengGongGaoBean> observable = RetrofitBuild.retrofit().getCourseGongGao(token, keTangId);
        HttpRxObservable.getObservable(observable, getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<KeChengGongGaoBean>() {
            @Override
            protected void onError(ApiException e) {
                // A null message is shown as the text null because of the appended empty string.
                ToastUtil.showMessage(e.getMsg() + "");
            }

            @Override
            protected void onSuccess(KeChengGongGaoBean bean) {
                if (bean != null) {
                    // Bodies with any other code, and null bodies, reach neither the view nor a
                    // toast.
                    if (bean.getCode() == 200) {
                        getView().courseGongGao(bean);
                    }
                }

            }

            @Override
            protected void onStart(Disposable d) {

            }
        });
    }
}
