/*
 * Submits a user's edited profile fields and reports success to an EditMyZiLiaoView. The token and
 * six fields go through HttpRxObservable with the activity and ActivityEvent.DESTROY. Failures
 * toast the error message. Only a response with code 200 reaches the view.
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
import com.fenrevio.studentyanketang.UiBean.EditPersionZiLiaoBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class EditMyZiliaoPresenter extends BasePresenter<EditMyZiLiaoView, BaseActivity> {
    public EditMyZiliaoPresenter(EditMyZiLiaoView mView, BaseActivity activity) {
        super(mView, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * All fields are sent as strings in the order name, sex, birthday, school, phone, signature;
     * none is checked here before sending.
     */
    public void EditPersionZiLiao(String token,
                                  String name,
                                  String sex,
                                  String birthday,
                                  String school,
                                  String phone,
                                  String signature){
        LifecycleProvider lifecycleProvider = getActivity();
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().EditPersionZiLiao(token,name,sex,birthday,school,phone,signature), lifecycleProvider, ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<EditPersionZiLiaoBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The message is passed as is, without the "" + used by the other
                        // presenters, so a null message reaches ToastUtil as null.
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(EditPersionZiLiaoBean editPersionZiLiaoBean) {
                        // Only code 200 is forwarded; any other code is ignored without a toast or
                        // a view call.
                        if (editPersionZiLiaoBean.getCode()==200){
                            getView().editMyZiLiao(editPersionZiLiaoBean);
                        }
                    }
                });
    }
}
