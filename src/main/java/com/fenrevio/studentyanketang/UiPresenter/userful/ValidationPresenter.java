/*
 * Sends a validation request for a token, a device user and a class, and passes an accepted result
 * to a ValidationView. The request is bound to the activity and is disposed on DESTROY. Errors and
 * non-200 codes become toasts.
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
import com.fenrevio.studentyanketang.UiBean.ValidationBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class ValidationPresenter extends BasePresenter<ValidationView, BaseActivity> {
    public ValidationPresenter(ValidationView validationView, BaseActivity lifecycleProvider) {
        super(validationView, lifecycleProvider);
    }

    @Override
    protected void setPresenterListener(BaseActivity baseActivity) {
        if (getActivity() != null && baseActivity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * The three values go to getValidation on the service in the same order.
     */
    public void getNetWork(String token, String deviceUserId, String classId) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getValidation(token, deviceUserId, classId), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<ValidationBean>() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage("" + e.getMsg());
            }

            @Override
            protected void onSuccess(ValidationBean bean) {
                // A null bean is skipped; otherwise a code other than 200 shows the server
                // message, and 200 hands the bean to the view.
                if(bean!=null){
                    int code = bean.getCode();
                    if(code!=200){
                        ToastUtil.showMessage(bean.getMessage());
                    }else {
                        getView().getValidation(bean);
                    }
                }

            }
        });
    }
}
