/*
 * Fetches a class's past sign-in list by class id and token and hands a code-200 reply to
 * HistorySignListView. The call is bound to the activity lifecycle and stops at DESTROY. Request
 * errors are toasted, and other reply codes are dropped without notice.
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
import com.fenrevio.studentyanketang.UiBean.HistoryListSignBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class HistorySignListPresenter extends BasePresenter<HistorySignListView,BaseActivity>{
    public HistorySignListPresenter(HistorySignListView mView, BaseActivity context) {
        super(mView, context);
    }

    @Override
    protected void setPresenterListener(BaseActivity iView) {
        // The instanceof test is false only for a null iView, since its type is already
        // BaseActivity.
        if (getActivity()!=null&&iView instanceof BaseActivity){
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * getActivity() is cast to LifecycleProvider; the activity must implement it or the cast
     * throws.
     */
    public void historysignlist(String classId, String token) {
        //Lifecycle的绑定
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().historysignlist(classId,token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<HistoryListSignBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Empty-string concatenation turns a null message into the text null.
                        ToastUtil.showMessage(""+e.getMsg());
                    }

                    @Override
                    protected void onSuccess(HistoryListSignBean historyListSignBean) {
                        // A reply with code 404, for instance, reaches neither the view nor a
                        // toast.
                        if (historyListSignBean != null&&historyListSignBean.getCode() == 200) {
                            //请求成功
                            getView().getHistorySignList(historyListSignBean);
                        }
                    }
                });
    }
}
