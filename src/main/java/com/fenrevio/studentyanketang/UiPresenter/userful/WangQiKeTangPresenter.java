/*
 * Loads the list of past classes for a token and hands it to a WangQiKeTangView. The request is
 * tied to the activity and is disposed at DESTROY. Errors show a toast, and only a non-null
 * response with code 200 reaches the view.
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
import com.fenrevio.studentyanketang.UiBean.WangQiKeTangBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

//往期课堂Presenter
public class WangQiKeTangPresenter extends BasePresenter<WangQiKeTangView, BaseActivity> {
    private String strTag;
    WangQiKeTangBean.DataBean dataBean;

    public WangQiKeTangPresenter(WangQiKeTangView wangQiKeTangView, BaseActivity lifecycleProvider) {
        super(wangQiKeTangView, lifecycleProvider);
    }

    @Override
    protected void setPresenterListener(BaseActivity baseActivity) {
        if (getActivity() != null && baseActivity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    //去请求网络进行页面加载往期课堂的列表数据
    public void GetWangQiKeTangList(String token) {
        // The lifecycle cast works because BaseActivity is used as the LifecycleProvider for
        // ActivityEvent.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().WangQiKeTang(token),(LifecycleProvider) getActivity(),ActivityEvent.DESTROY).subscribe(new HttpRxObserver<WangQiKeTangBean>() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg());
            }

            @Override
            protected void onSuccess(WangQiKeTangBean bean) {
                // Both the null check and the code check must pass, and any other response is
                // dropped without a message.
                if(bean!=null&&bean.getCode()==200){
                    getView().getWangQiKeTang(bean);
                }
            }
        });
    }
}
