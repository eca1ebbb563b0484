/*
 * Sends two authenticated requests for one screen and routes each reply to IdQueryLianXiRenWuView.
 * IdQueryLianXiRenwu loads a detail record by pid and mid, and postLianxi submits content, an
 * image string and a type. Both read the user token from AppConstant using the caller's context.
 * Each wraps its Retrofit call in HttpRxObservable, bound to the activity's DESTROY event, and
 * subscribes an HttpRxObserver whose onSuccess filters on the response code. Network-layer errors
 * arrive as ApiException and are shown as a toast.
 */
package com.fenrevio.studentyanketang.UiPresenter;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.LianXiRenWuXiangQingBean;
import com.fenrevio.studentyanketang.UiBean.PostLianXiBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.IdQueryLianXiRenWuView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class IdQueryLianXiRenWuPresenter extends BasePresenter<IdQueryLianXiRenWuView,BaseActivity> {


    public IdQueryLianXiRenWuPresenter(IdQueryLianXiRenWuView mView, BaseActivity activity) {
        super(mView, activity);
    }

    /**
     * Registers this presenter as lifecycle listener on getActivity(), not on obj. Since obj is
     * already typed BaseActivity, the instanceof test only rejects null.
     */
    @Override
    protected void setPresenterListener(BaseActivity obj) {
        if (getActivity() != null && obj instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }
    public void IdQueryLianXiRenwu(Context context,String  pid,String mid){
        // The cast requires the activity to implement LifecycleProvider; otherwise it throws
        // ClassCastException before any request is made.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().IdQueryRWXq(AppConstant.getUserToken(context),pid,mid),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<LianXiRenWuXiangQingBean>() {

                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Prefixing with an empty string turns a null message into the text null
                        // instead of passing null on.
                        ToastUtil.showMessage(""+e.getMsg());
                    }

                    @Override
                    protected void onSuccess(LianXiRenWuXiangQingBean lianXiRenwuXiangqing) {
                        if (lianXiRenwuXiangqing!=null){
                           int code= lianXiRenwuXiangqing.getCode();
                           // Only code 200 reaches the view; a null body or any other code, say
                           // 401, is dropped without a toast.
                           if (code==200){
                               mView.renwuxq(lianXiRenwuXiangqing);
                           }
                        }

                    }
                });
    }

    public void postLianxi(Context context,String  content,String imgStr,String  likeType){
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().postLianxi(AppConstant.getUserToken(context),content,imgStr,likeType),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<PostLianXiBean>() {

                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(""+e.getMsg());
                    }

                    @Override
                    protected void onSuccess(PostLianXiBean lianXiRenwuXiangqing) {
                        if (lianXiRenwuXiangqing!=null){
                            int code= lianXiRenwuXiangqing.getCode();
                            // For example, code 200 calls the view, 500 shows a fixed server-error
                            // text, and 403 shows the server's own message from getMessage().
                            switch (code){
                                case 200:
                                    mView.postLianxi(lianXiRenwuXiangqing);
                                    break;

                                case 500:
                                    ToastUtil.showMessage("服务器异常！");
                                    break;
                                default:
                                    ToastUtil.showMessage(lianXiRenwuXiangqing.getMessage());
                                    break;
                            }

                        }

                    }
                });
    }

}
