/*
 * Requests a YuerBean for one user through the service returned by RetrofitBuild.retrofit() and
 * hands it to a YuErView. The presenter is built with that view and a BaseActivity and registers
 * itself as the activity's lifecycle listener. Each call to Yuer subscribes a new request, and its
 * result arrives through the HttpRxObserver callbacks.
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
import com.fenrevio.studentyanketang.UiBean.YuerBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class YuErPresenter extends BasePresenter<YuErView, BaseActivity> {


    public YuErPresenter(YuErView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        // instanceof is false for null, so a null argument skips registration; getActivity() is
        // checked on its own because the listener is set on that object.
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }


    public void Yuer(String user_id) {

        Observable<YuerBean> Yuer = RetrofitBuild.retrofit().YuEr(user_id);


        // The cast throws ClassCastException if the activity does not implement LifecycleProvider;
        // ActivityEvent.DESTROY is the lifecycle event passed in with the request.
        HttpRxObservable.getObservable(Yuer, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<YuerBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(YuerBean yuerBean) {
                        if (yuerBean != null) {

                            // Only code 200 reaches the view; any other code, like a null bean,
                            // ends here without a toast.
                            if (yuerBean.getCode() == 200) {
                                getView().Yuer(yuerBean);
                            }


                        }

                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });


    }




}
