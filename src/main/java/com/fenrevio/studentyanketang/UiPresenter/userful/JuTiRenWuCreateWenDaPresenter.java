/*
 * Issues three course-task question-and-answer requests through the Retrofit service from
 * RetrofitBuild and passes each successful result to a JuTiRenWuCreateWenDaView callback. Each
 * method builds an Observable, hands it with the activity and ActivityEvent.DESTROY to
 * HttpRxObservable, and subscribes an HttpRxObserver. That observer's onError shows a toast, its
 * onSuccess checks for a non-null body with code 200, and its onStart does nothing. The methods
 * share no state beyond the view and activity held by BasePresenter1, so they can be called in any
 * order.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BasePresenter1;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.CourseJuTiStudyRenWuListBean;
import com.fenrevio.studentyanketang.UiBean.JuTiRenwuCreateWenDaBean;
import com.fenrevio.studentyanketang.UiBean.ToMouYiGeQuestionBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 个人任务页面 创建问答presenter
 */

public class JuTiRenWuCreateWenDaPresenter extends BasePresenter1<JuTiRenWuCreateWenDaView, RxFragmentActivity> {
    /**
     * Both arguments go to BasePresenter1; the view receives every result, and the activity is
     * passed to each request along with ActivityEvent.DESTROY.
     */
    public JuTiRenWuCreateWenDaPresenter(JuTiRenWuCreateWenDaView courseJuTiRenWuFragment, RxFragmentActivity activity) {
        super(courseJuTiRenWuFragment, activity);
    }


    /**
     * 创建问答
     *
     * @param token
     * @param courseId
     */
    public void getCourseJutiRenWuCreateWenDa(String token, String courseId, String taskId, String userod) {

        Observable<JuTiRenwuCreateWenDaBean> observable = RetrofitBuild.retrofit().getJuTiRenWuCreateWenDa(token, courseId, taskId, userod);
        // DESTROY is the RxLifecycle event for the activity's destruction; it is passed with the
        // activity when the request is wrapped.
        HttpRxObservable.getObservable(observable, getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<JuTiRenwuCreateWenDaBean>() {
            @Override
            protected void onError(ApiException e) {
                // Appending an empty string turns a null message into the text null rather than
                // passing null to the toast.
                ToastUtil.showMessage(e.getMsg() + "");
            }

            @Override
            protected void onSuccess(JuTiRenwuCreateWenDaBean juTiRenwuCreateWenDaBean) {
                if (juTiRenwuCreateWenDaBean != null) {
                    // A body whose code is not 200 is dropped here without any message, unlike the
                    // list and reply requests below.
                    if (juTiRenwuCreateWenDaBean.getCode() == 200) {
                        getView().juTiRenWuCreateWenDa(juTiRenwuCreateWenDaBean);
                    }
                }

            }

            @Override
            protected void onStart(Disposable d) {

            }
        });
    }

    /**
     * 问答列表数据获取
     *
     * @param token
     * @param courseId
     */
    public void getCourseJutiRenWuwendaList(String token, String courseId, String courseTaskId) {

        Observable<CourseJuTiStudyRenWuListBean> observable = RetrofitBuild.retrofit().getJuTiRenWuWenDaList(token, courseId, courseTaskId);
        HttpRxObservable.getObservable(observable, getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<CourseJuTiStudyRenWuListBean>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg() + "");
            }

            @Override
            protected void onSuccess(CourseJuTiStudyRenWuListBean resultBean) {
                if (resultBean != null) {
                    if (resultBean.getCode() == 200) {
                        getView().juTiRenWuLisWenDa(resultBean);
                    } else {
                        // A non-200 body is shown only through its own message, and only when that
                        // message is neither null nor empty; otherwise nothing happens.
                        if (!TextUtils.isEmpty(resultBean.getMessage())) {
                            ToastUtil.showMessage(resultBean.getMessage());
                        }
                    }

                }

            }

            @Override
            protected void onStart(Disposable d) {

            }
        });


    }



    /**
     * 进入一个回答  带回复
     * @param token
     * @param questionId
     */
    public void toChildHuiFu(String token,String courseSetId,String questionId){

        // courseSetId and questionId are passed as given; a non-null body with code 200 goes to
        // toChildTiwen.
        Observable<ToMouYiGeQuestionBean> observable = RetrofitBuild.retrofit().ToMouGeQuestionTiWen(token,courseSetId,questionId);
        HttpRxObservable.getObservable(observable, getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<ToMouYiGeQuestionBean>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg() + "");
            }

            @Override
            protected void onSuccess(ToMouYiGeQuestionBean resultBean) {
                if (resultBean != null) {
                    if (resultBean.getCode() == 200) {
                        getView().toChildTiwen(resultBean);
                    } else {
                        if (!TextUtils.isEmpty(resultBean.getMessage())) {
                            ToastUtil.showMessage(resultBean.getMessage());
                        }
                    }

                }

            }

            @Override
            protected void onStart(Disposable d) {

            }
        });
    }
}
