/*
 * Fetches the replies under a parent message with getRereplyMessage and hands the ReReplyBean to
 * the ReReplyMesgDetilsView. The request is wrapped by HttpRxObservable with the activity's
 * DESTROY event. The observer forwards success to the view, while a failure is shown as a short
 * toast built from the activity. The presenter registers for the activity's lifecycle callbacks in
 * setPresenterListener, and onPause and onRestart leave the base handling unchanged.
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
import com.fenrevio.studentyanketang.beans.ReReplyBean;

import io.reactivex.disposables.Disposable;

/*
 * T：接口名称， BaseActivity:Activity名称
 * */
public class ReReplyMesgDetilsPresenter extends BasePresenter<ReReplyMesgDetilsView, BaseActivity> {
    public ReReplyMesgDetilsPresenter(ReReplyMesgDetilsView reReplyMesgDetilsView, BaseActivity baseActivity) {
        super(reReplyMesgDetilsView, baseActivity);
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
    public void getNetWork(String parentId, String token, String userId) {
        // Three strings are passed in the fixed order parentId, token, userId. The cast needs the
        // activity to implement LifecycleProvider.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getRereplyMessage(parentId,token,userId), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<ReReplyBean>() {

                    @Override
                    protected void onError(ApiException e) {
                        // Toast.makeText uses the activity as its Context, and a null message
                        // becomes the text "null".
                        Toast.makeText(getActivity(), "" + e.getMsg(), Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    protected void onSuccess(ReReplyBean reReplyBean) {
                        getView().getReReplyMesgDetils(reReplyBean);
                    }

                    // The Disposable is ignored, so this request cannot be cancelled from the
                    // presenter.
                    @Override
                    protected void onStart(Disposable d) {
                        //这是第一步准备请求值，这里可以做一系列的，防止重复请求，（view层可以什么也不写）
                    }
                });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
