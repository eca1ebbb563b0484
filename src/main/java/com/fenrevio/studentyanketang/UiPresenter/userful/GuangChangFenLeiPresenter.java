/*
 * Loads the square's categories for a user id and gives them to a GuangChangZhouLeiView. When the
 * reply code is not 200, it toasts the server's own message instead of dropping the reply. When
 * the request itself fails, it toasts the exception message. The subscription ends at the
 * activity's DESTROY event.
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
import com.fenrevio.studentyanketang.UiBean.GuangChangCategorBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class GuangChangFenLeiPresenter extends BasePresenter<GuangChangZhouLeiView,BaseActivity> {
    public GuangChangFenLeiPresenter(GuangChangZhouLeiView mView, BaseActivity context) {
        super(mView, context);
    }

    @Override
    protected void setPresenterListener(BaseActivity iView) {
        if (getActivity()!=null&&iView instanceof BaseActivity){
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * Sends only a user id; unlike most calls in this package, no token goes with this request.
     */
    public void getGuangChangFenLei(String userId) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getSquareFen(userId), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<GuangChangCategorBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(""+e.getMsg());
                    }

                    @Override
                    protected void onSuccess(GuangChangCategorBean guangChangCategorBean) {
                        // A null reply does nothing at all: no toast and no view call.
                        if (guangChangCategorBean != null) {
                            // Example: code 401 shows getMessage() as a toast and the view is not
                            // called; code 200 skips the toast and goes to the view.
                            if (guangChangCategorBean.getCode()!=200){
                                ToastUtil.showMessage(guangChangCategorBean.getMessage());
                            }else {
                                getView().getGuangChangFenLei(guangChangCategorBean);
                            }

                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }

}
