/*
 * Fetches a ShouZe record with no arguments and passes any non-null reply to ShouZeView without
 * checking its status code. The call is wrapped by HttpRxObservable with the activity as a
 * LifecycleProvider and ActivityEvent.DESTROY. ApiException messages are shown through ToastUtil.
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
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.beans.ShouZeBean;

import io.reactivex.disposables.Disposable;

public class ShouZePresenter extends BasePresenter<ShouZeView, BaseActivity> {
    public ShouZePresenter(ShouZeView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity mActivity) {
        // Registration happens only when an activity is present and the argument is a
        // BaseActivity.
        if (getActivity() != null && mActivity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public  void getNetWork(){
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getShouZe(),
                (LifecycleProvider) getActivity(),
                ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<ShouZeBean>() {
                    @Override
                    protected void onError(ApiException mException) {
                        // String concatenation renders a null message as the text null.
                        ToastUtil.showMessage(""+mException.getMsg());
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(ShouZeBean mShouZeBean) {
                        // Any non-null bean reaches getShouZe, whatever code it carries.
                        if (mShouZeBean!=null){
                            getView().getShouZe(mShouZeBean);
                        }
                    }
                });
    }


    /**
     * onPause and onRestart only delegate to the base presenter and add no behaviour of their own.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
