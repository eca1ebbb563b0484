/*
 * Fetches a course task's list, typed as JuTiRenWuWenDaListBean, for an activity from the token,
 * course id and task id. The request is wrapped by HttpRxObservable with the activity and
 * ActivityEvent.DESTROY. Failures show the exception message as a toast. The presenter holds a
 * CourseJuTiTaskWenDaView.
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
import com.fenrevio.studentyanketang.UiBean.JuTiRenWuWenDaListBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class CourseJuTiTaskWenDaPresenter extends BasePresenter<CourseJuTiTaskWenDaView, BaseActivity> {
    public CourseJuTiTaskWenDaPresenter(CourseJuTiTaskWenDaView mView, BaseActivity activity) {
        super(mView, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * The three strings are passed on positionally after the token, and the result arrives on the
     * observer.
     */
    public void getCourseJutiRenWuWenDaList(String token, String courseId,String taskId) {
        LifecycleProvider lifecycleProvider = getActivity();
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getJutiStudyTask(token,courseId,taskId), lifecycleProvider, ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<JuTiRenWuWenDaListBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A null message appears as "null" because of the concatenation.
                        ToastUtil.showMessage("" + e.getMsg());
                    }

                    @Override
                    protected void onSuccess(JuTiRenWuWenDaListBean juTiRenWuWenDaListBean) {
                        // The result is read but not passed on to the view
                        if (juTiRenWuWenDaListBean!=null){
                            int code = juTiRenWuWenDaListBean.getCode();
                        }
                    }
                });
    }
}
