/*
 * Uploads images within a message for a user and passes the server reply to a
 * PostImageInMessgaeView. postImage builds the Retrofit call and binds it to the activity's
 * DESTROY event through HttpRxObservable. It then subscribes an observer that toasts errors and
 * forwards results.
 */
package com.fenrevio.studentyanketang.UiPresenter.news;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.PostImageInMessageBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

//在通知消息中 上传图片逻辑
public class PostImageInMessagePresenter extends BasePresenter<PostImageInMessgaeView, BaseActivity> {
    public PostImageInMessagePresenter(PostImageInMessgaeView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * Lifecycle registration happens only when getActivity() is non-null.
     */
    @Override protected void setPresenterListener(BaseActivity activity) {
        if (getActivity() != null) {
            if (activity instanceof BaseActivity) {
                getActivity().setOnLifeCycleListener(this);
            }
        }
    }

    /**
     * bodyMap goes to the Retrofit service as is, so the caller builds every RequestBody part. The
     * activity must be a LifecycleProvider, or the cast below throws ClassCastException.
     */
    public void postImage(String userId,Map<String, RequestBody> bodyMap){
        Observable observable=RetrofitBuild.retrofit().postImageInMessage(userId,bodyMap);
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<PostImageInMessageBean>() {
            @Override protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg());
            }

            @Override protected void onSuccess(PostImageInMessageBean postImageInMessageBean) {
                // Every successful response reaches the view with no null or code check, so
                // getRequest has to handle a null bean and non-200 codes itself.
                getView().getRequest(postImageInMessageBean);
            }

            @Override protected void onStart(Disposable d) {

            }
        });
    }
}
