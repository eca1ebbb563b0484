/*
 * Loads a user's profile over the network and hands it to a MyprofileView. The constructor passes
 * the view and activity to BasePresenter, and setPresenterListener hooks this presenter into the
 * activity's lifecycle callbacks. queryPersionZiLiao issues one request, and its result reaches
 * the view only when the server reports code 200.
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
import com.fenrevio.studentyanketang.UiBean.MyprofileBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class MyprofilePresenter extends BasePresenter<MyprofileView, BaseActivity> {

    public MyprofilePresenter(MyprofileView mView, BaseActivity mContext) {
        super(mView, mContext);
    }

    @Override
    protected void setPresenterListener(BaseActivity mContext) {
        // Registration needs an attached activity and a context that is a BaseActivity; a null
        // context fails the instanceof test, so nothing is registered.
        if (getActivity() != null && mContext instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * 查看个人资料
     */
    public void queryPersionZiLiao(String userId) {
        // The activity is cast to RxLifecycle's LifecycleProvider and paired with
        // ActivityEvent.DESTROY, so it must implement that interface or the cast throws.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getmyprofile(userId), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<MyprofileBean>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(MyprofileBean myprofileBean) {
                // Null responses and any code other than 200 are dropped without a toast; only
                // failures routed to onError show a message.
                if (myprofileBean != null) {
                    if (myprofileBean.getCode() == 200) {
                        getView().getMyprofile(myprofileBean);
                    }
                }
            }
        });
    }


}
