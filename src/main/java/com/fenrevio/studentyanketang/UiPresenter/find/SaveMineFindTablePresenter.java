/*
 * Submits a data string with a token and a user id through saveFindMineTable and gives the
 * resulting SaveMineFindTableBean to the SaveFindMineTableView. Unlike the other presenters here,
 * its request method is named getTokenNet. The call is wrapped by HttpRxObservable together with
 * the activity's DESTROY event. Success is forwarded to the view, and failure is shown as a short
 * toast. Lifecycle callbacks are joined through setPresenterListener, and onPause and onRestart
 * just defer to BasePresenter.
 */
package com.fenrevio.studentyanketang.UiPresenter.find;

import android.widget.Toast;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.beans.SaveMineFindTableBean;

import io.reactivex.disposables.Disposable;

public class SaveMineFindTablePresenter extends BasePresenter<SaveFindMineTableView, BaseActivity> {

    public SaveMineFindTablePresenter(SaveFindMineTableView saveFindMineTableView, BaseActivity baseActivity) {
        super(saveFindMineTableView, baseActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        if (getActivity() != null && activity instanceof BaseActivity) {
            //如果想让代理类监听到View层的生命周期方法
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /*
     * 申请网络
     * */
    public void getTokenNet(String data, String token, String userId) {
        // The data argument is passed exactly as given, with no encoding or checks here. The
        // activity must implement LifecycleProvider for the cast to succeed.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().saveFindMineTable(data,token,userId), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<SaveMineFindTableBean>() {

                    @Override
                    protected void onError(ApiException e) {
                        // A null error message shows as "null" because of the concatenation.
                        Toast.makeText(getActivity(), "" + e.getMsg(), Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    protected void onSuccess(SaveMineFindTableBean saveMineFindTableBean) {
                        getView().getRequest(saveMineFindTableBean);
                    }

                    @Override
                    protected void onStart(Disposable d) {
                        //这是第一步准备请求值，这里可以做一系列的，防止重复请求，（view层可以什么也不写）
                    }
                });
    }

    //生命周期的方法化，需要重载的方法
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

}
