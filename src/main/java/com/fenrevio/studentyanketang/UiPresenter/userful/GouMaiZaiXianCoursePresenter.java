/*
 * Submits an online course purchase from an order id, user id, pay type and token, and passes the
 * reply to GouMaiZaiXianCourseView. It forwards any non-null reply whatever its code, unlike the
 * presenters here that require code 200. The view must therefore decide what a non-200 code means.
 * The request is bound to activity DESTROY, and request errors show a toast.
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
import com.fenrevio.studentyanketang.UiBean.GouMaiZaiXianCourseBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * 名称: GouMaiZaiXianCoursePresenter
 * 说明: 购买在线课程
 */


public class GouMaiZaiXianCoursePresenter extends BasePresenter<GouMaiZaiXianCourseView,BaseActivity> {
    public GouMaiZaiXianCoursePresenter(GouMaiZaiXianCourseView mView, BaseActivity context) {
        super(mView, context);
    }

    @Override
    protected void setPresenterListener(BaseActivity iView) {
        if (getActivity()!=null&&iView instanceof BaseActivity){
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * Arguments keep their order into GouMaiZaiXianCourse; all four are Strings, so swapping
     * orderId and userId would still compile.
     */
    public void GouMaiOnLineCourse(String orderId, String userId,String payType,String token) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().GouMaiZaiXianCourse(orderId, userId,payType,token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<GouMaiZaiXianCourseBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(""+e.getMsg());
                    }

                    @Override
                    protected void onSuccess(GouMaiZaiXianCourseBean gouMaiZaiXianCourseBean) {
                        // No code check: a reply with code 500 is handed to the view just like one
                        // with 200.
                        if (gouMaiZaiXianCourseBean != null) {
                              mView.goumaiCourse(gouMaiZaiXianCourseBean);
                        }
                    }

                    // The Disposable is ignored; only the lifecycle binding stops a pending
                    // purchase call.
                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }
}
