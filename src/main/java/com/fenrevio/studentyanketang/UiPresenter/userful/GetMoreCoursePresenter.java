/*
 * Asks the server about a course by order id, with extra values in a map, and passes a code-200
 * reply to GetMoreCourseView.booleanispay. The request ends with the activity's DESTROY event, and
 * request failures show a toast.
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
import com.fenrevio.studentyanketang.UiBean.GetMoreKeChengBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 名称: GetMoreCoursePresenter
 * 说明: 判断课程是否已购买
 */


public class GetMoreCoursePresenter extends BasePresenter<GetMoreCourseView,BaseActivity> {

    public GetMoreCoursePresenter(GetMoreCourseView mView, BaseActivity context) {
        super(mView, context);
    }

    @Override
    protected void setPresenterListener(BaseActivity iView) {
        if (getActivity()!=null&&iView instanceof BaseActivity){
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * The map goes to getMoreCourse as given; this method adds no keys of its own.
     */
    public void GetMoreCourse(String orderId, Map<String, String> map) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getMoreCourse(orderId,map), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<GetMoreKeChengBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A null message from the ApiException shows as the text null after
                        // concatenation.
                        ToastUtil.showMessage(""+e.getMsg());
                    }

                    @Override
                    protected void onSuccess(GetMoreKeChengBean getMoreKeChengBean) {
                        // Non-null replies with a code other than 200 never reach the view, so the
                        // view sees only successes.
                        if (getMoreKeChengBean != null&&getMoreKeChengBean.getCode() == 200) {
                            mView.booleanispay(getMoreKeChengBean);
                        }
                    }

                    // Empty: no loading state is shown and the Disposable is not stored.
                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }
}
