/*
 * Logs the account out: logo sends the caller-supplied token to the Logot endpoint through
 * HttpRxObservable, bound to the activity's DESTROY event, and reports the reply to
 * AccountManagerView. Unlike IdQueryLianXiRenWuPresenter, the token is not read from AppConstant
 * here, so the caller must supply it.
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
import com.fenrevio.studentyanketang.UiBean.PhoneLogout;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class AccountManagerPresenter extends BasePresenter<AccountManagerView,BaseActivity> {


    public AccountManagerPresenter(AccountManagerView mView, BaseActivity activity) {
        super(mView, activity);
    }

    /**
     * Hooks this presenter into the activity's lifecycle callbacks, but only when getActivity()
     * returns an activity.
     */
    @Override
    protected void setPresenterListener(BaseActivity obj) {
        if (getActivity() != null && obj instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * 注销登陆
     * @param token
     */
    public void logo(String token){
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().Logot(token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<PhoneLogout>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The message is passed without the empty-string prefix used elsewhere, so
                        // a null getMsg() reaches ToastUtil as null.
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(PhoneLogout phoneLogout) {
                       if (phoneLogout!=null){
                           int code = phoneLogout.getCode();
                           // Code 200 goes to the view; any other code shows the server message,
                           // and a null body does nothing.
                           if (code==200){
                           mView.getMesgDetils(phoneLogout);
                       }else
                           {
                           ToastUtil.showMessage(""+ phoneLogout.getMessage());
                       }
                   }
                    }
                });
    }


}
