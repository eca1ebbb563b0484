/*
 * Fetches progress data for a student in a course task and shows it through a CourseProgressView.
 * The token, course id, task id and student user id go through HttpRxObservable with the activity
 * and ActivityEvent.DESTROY. A failure toasts the exception message. A response with code 200 goes
 * to the view via getView(), and any other code toasts the response's own message instead.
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
import com.fenrevio.studentyanketang.UiBean.CourseProgressBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class CourseProgressPresenter extends BasePresenter<CourseProgressView, BaseActivity> {
    public CourseProgressPresenter(CourseProgressView mView, BaseActivity activity) {
        super(mView, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * The four strings are passed to getCourseProgress in this same positional order.
     */
    public void JinDuTongji(String token,
                            String courseId,
                            String taskId,
                            String studentUserId){
        LifecycleProvider lifecycleProvider = getActivity();
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getCourseProgress(token,courseId,taskId,studentUserId), lifecycleProvider, ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<CourseProgressBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The empty-string prefix makes a null message display as "null".
                        ToastUtil.showMessage("" + e.getMsg());
                    }

                    @Override
                    protected void onSuccess(CourseProgressBean courseProgressBean) {
                        if (courseProgressBean!=null){
                            if (courseProgressBean.getCode()==200){
                                getView().getCourseProgress(courseProgressBean);
                            }else {
                                // Example: a response with code 500 and message "x" shows the
                                // toast "x" and never reaches the view; a null message shows
                                // "null".
                                ToastUtil.showMessage(""+courseProgressBean.getMessage());
                            }
                        }
                    }
                });
    }
}
