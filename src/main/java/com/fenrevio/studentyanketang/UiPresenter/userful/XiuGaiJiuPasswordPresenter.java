/*
 * Sends a password change with the token, the new password and its confirmation, and passes the
 * result to an XiuGaiJiuPasswordView. The request is bound to the activity and is disposed on
 * DESTROY. Errors show a toast, and only a non-null response with code 200 reaches the view.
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
import com.fenrevio.studentyanketang.UiBean.XiuGaiYuanZhifuPassBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class XiuGaiJiuPasswordPresenter extends BasePresenter<XiuGaiJiuPasswordView,BaseActivity>{
    public XiuGaiJiuPasswordPresenter(XiuGaiJiuPasswordView xiuGaiJiuPasswordView, BaseActivity settingPayPassActivity) {
        super(xiuGaiJiuPasswordView, settingPayPassActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity baseActivity) {
        if (getActivity() != null && baseActivity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * The token, Password and cPassword values are passed to XiuGaiZhiFuPass in this order.
     */
    public void xiuGaiJiuPass(String token, String Password, String cPassword) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().XiuGaiZhiFuPass(token,Password,cPassword),(LifecycleProvider) getActivity(),ActivityEvent.DESTROY).subscribe(new HttpRxObserver<XiuGaiYuanZhifuPassBean>() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage(""+e.getMsg());
            }

            @Override
            protected void onSuccess(XiuGaiYuanZhifuPassBean bean) {
                // Non-200 responses are dropped without a message; a success reaches the view
                // through the inherited mView field rather than getView().
                if(bean!=null&&bean.getCode()==200){
                    mView.xiuGaiJiuPass(bean);
                }
            }
        });
    }
}
