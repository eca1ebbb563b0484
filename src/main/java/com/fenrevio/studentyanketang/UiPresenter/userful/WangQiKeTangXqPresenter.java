/*
 * Fetches the details of one past class and hands them to a WangQiKeTangXqView. The request is
 * bound to the activity and is disposed at DESTROY. Errors become toasts, and only a non-null bean
 * with code 200 is passed on.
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
import com.fenrevio.studentyanketang.UiBean.WangQiKeTangXqBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class WangQiKeTangXqPresenter extends BasePresenter<WangQiKeTangXqView, BaseActivity> {
    public WangQiKeTangXqPresenter(WangQiKeTangXqView wangQiKeTangXqView, BaseActivity wangQiKeTangXiangQing) {
        super(wangQiKeTangXqView, wangQiKeTangXiangQing);
    }

    @Override
    protected void setPresenterListener(BaseActivity baseActivity) {
        if (getActivity() != null && baseActivity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * The arguments go to WangQiKeTangXq in the order id, token, meta, which is not the order in
     * which the other presenters pass token and meta.
     */
    public void getWangQiXiagQingList(String id, String token, String meta) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().WangQiKeTangXq(id,token,meta),(LifecycleProvider) getActivity(),ActivityEvent.DESTROY).subscribe(new HttpRxObserver<WangQiKeTangXqBean>() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg());
            }

            @Override
            protected void onSuccess(WangQiKeTangXqBean bean) {
                // A null bean or a code other than 200 is ignored without any feedback.
                if(bean!=null&&bean.getCode()==200){

                    getView().getWangQiKeTang(bean);
                }
            }
        });
    }
}
