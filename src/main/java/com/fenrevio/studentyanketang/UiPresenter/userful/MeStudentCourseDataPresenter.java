/*
 * Fetches a student's data for one course and passes a code-200 MeStudentCourseDataBean to
 * MeStudentCourseDataView. setPresenterListener registers the presenter as the BaseActivity's
 * lifecycle listener. getNetWork sends the token, course id, student id and type in one request
 * and subscribes an observer that reports failures with toasts.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.MeStudentCourseDataBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class MeStudentCourseDataPresenter extends BasePresenter<MeStudentCourseDataView, BaseActivity> {
    public MeStudentCourseDataPresenter(MeStudentCourseDataView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        // Both the held activity and the parameter must be non-null for registration.
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * All four arguments go to getStudentCourseData unchanged; none is checked here.
     */
    public void getNetWork(String token, String courseId, String studentId, String type) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getStudentCourseData(token, courseId, studentId, type), getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<MeStudentCourseDataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(e.getMsg() + "");
                    }

                    @Override
                    protected void onSuccess(MeStudentCourseDataBean meStudentCourseDataBean) {
                        // A null body produces neither a toast nor a callback.
                        if (meStudentCourseDataBean != null) {
                            // A non-200 code toasts the server message and returns early, so the
                            // view is called only on success; a null message shows as the text
                            // null.
                            if (meStudentCourseDataBean.getCode() != 200) {
                                ToastUtil.showMessage(meStudentCourseDataBean.getMessage()+"");
                                return;
                            }
                            getView().getMeStudentCourseData(meStudentCourseDataBean);
                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });

    }

}
