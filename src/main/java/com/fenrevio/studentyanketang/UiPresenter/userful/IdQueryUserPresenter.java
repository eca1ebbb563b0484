/*
 * Looks up user information from an account token and a second token and passes any non-null reply
 * to ImpIdQueryUserInfoView. No code check is made, so the view also receives failure replies.
 * Request errors show a toast, and the call is bound to activity DESTROY.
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
import com.fenrevio.studentyanketang.UiBean.QueryIDInFoBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class IdQueryUserPresenter extends BasePresenter<ImpIdQueryUserInfoView,BaseActivity> {
    public IdQueryUserPresenter(ImpIdQueryUserInfoView mView, BaseActivity context) {
        super(mView, context);
    }

    @Override
    protected void setPresenterListener(BaseActivity iView) {
        // Registration happens only when getActivity() is non-null.
        if (getActivity()!=null&&iView instanceof BaseActivity){
            getActivity().setOnLifeCycleListener(this);
        }
    }
    /**
     * accountToken and token go to QueryTokenInfo in that order.
     */
    public void IdQueryUser(String accountToken, String token) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().QueryTokenInfo(accountToken,token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<QueryIDInFoBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Unlike the other presenters here, the message goes to showMessage
                        // without concatenation, so a null message is passed as null.
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(QueryIDInFoBean queryIDInFoBean) {
                        // A reply with code 500 still reaches the view; only null is filtered out.
                        if (queryIDInFoBean != null) {
                            getView().getIdQueryUserInfo(queryIDInFoBean);
                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }
}
