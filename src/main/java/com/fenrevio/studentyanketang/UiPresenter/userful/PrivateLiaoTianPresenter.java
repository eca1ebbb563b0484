/*
 * Loads the private-message list and deletes a private message for a privatesixinView screen. Both
 * requests read the user token through the given context and are tied to the activity's DESTROY
 * event. The list callback fires only for a non-null response with code 200, while delete results
 * reach the view unfiltered. Network errors in either request become a toast.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.DeletePrivateBean;
import com.fenrevio.studentyanketang.UiBean.PrivateSiXinListBean;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class PrivateLiaoTianPresenter extends BasePresenter<privatesixinView, BaseActivity> {

    public PrivateLiaoTianPresenter(privatesixinView mView, BaseActivity mContext) {
        super(mView, mContext);
    }

    @Override
    protected void setPresenterListener(BaseActivity mContext) {
        // Hooking into the lifecycle needs an attached activity and a BaseActivity context.
        if (getActivity() != null && mContext instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }
    /**
     * 私信列表
     */

    public void  PrivateliaoTainList(Context context) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().privateSiXinList(AppConstant.getUserToken(context)), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<PrivateSiXinListBean>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(PrivateSiXinListBean privateSiXinListBean) {
                // Null or non-200 list responses are dropped without a toast, so the view receives
                // nothing for them.
                if (privateSiXinListBean != null) {
                    if (privateSiXinListBean.getCode() == 200) {
                        getView().getPrivateSiXinList(privateSiXinListBean);
                    }
                }
            }

        });

    }
    /**
     * Sends the token and the message id. The caller learns the outcome only through
     * getDeletePrivate or the error toast.
     */
    public void getDeteleNetWork(Context context, String id) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getDeletePrivate(AppConstant.getUserToken(context), id), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<DeletePrivateBean>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage("" + e.getMsg());

            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(DeletePrivateBean privateBean) {

                        // The bean is passed on without a null or code check, so the view decides
                        // whether the deletion succeeded.
                        getView().getDeletePrivate(privateBean);


            }
        });

    }

}
