/*
 * Requests a course task's data for an activity using the token, course id and task id. The call
 * goes through HttpRxObservable with the activity and ActivityEvent.DESTROY. A failure shows the
 * exception message as a toast. The view it holds is typed CourseJuTiStudyTaskView.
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
import com.fenrevio.studentyanketang.UiBean.CourseJuTiStudyRenWuListBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class CourseJuTiStudyTaskPresenter extends BasePresenter<CourseJuTiStudyTaskView, BaseActivity> {
    public CourseJuTiStudyTaskPresenter(CourseJuTiStudyTaskView mView, BaseActivity activity) {
        super(mView, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        // Registers this presenter as the activity's lifecycle listener only when both the held
        // activity and the argument are present.
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * Arguments go to getJutiStudyTask in the order token, course id, task id. The response
     * arrives asynchronously on the observer.
     */
    public void getCourseJutiRenWu(String token,String courseId,String taskId) {
        LifecycleProvider lifecycleProvider = getActivity();
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getJutiStudyTask(token,courseId,taskId), lifecycleProvider, ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<CourseJuTiStudyRenWuListBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The empty-string concatenation turns a null message into the text
                        // "null".
                        ToastUtil.showMessage("" + e.getMsg());
                    }

                    @Override
                    protected void onSuccess(CourseJuTiStudyRenWuListBean stringObjectDiscoverListBaseBean) {
                        // The result is read but not passed on to the view
                        if (stringObjectDiscoverListBaseBean!=null){
                            int code = stringObjectDiscoverListBaseBean.getCode();
                        }
                    }
                });
    }
}
