/*
 * Requests task statistics for a user in a course, sending position and sequenceFlag through
 * unchanged. The reply is forwarded to StudentMsgView only when it carries status 200. The call is
 * wrapped by HttpRxObservable with the activity as a LifecycleProvider and ActivityEvent.DESTROY,
 * and ApiException failures show their message through ToastUtil.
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
import com.fenrevio.studentyanketang.UiBean.StudentTaskTongJiBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class StudentMsgPresenter extends BasePresenter<StudentMsgView, BaseActivity> {
    public StudentMsgPresenter(StudentMsgView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity mActivity) {
        // Skips lifecycle registration when no activity exists or the argument is not a
        // BaseActivity.
        if (getActivity() != null && mActivity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public void getNetWork(String userId, String courseId, String position, String sequenceFlag) {
        HttpRxObservable.getObservable(
                RetrofitBuild.retrofit().getTaskTongJi(userId, courseId, position, sequenceFlag),
                (LifecycleProvider) getActivity(),
                ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<StudentTaskTongJiBean>() {
                    @Override
                    protected void onError(ApiException mException) {
                        // String concatenation renders a null message as the text null.
                        ToastUtil.showMessage("" + mException.getMsg());
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(StudentTaskTongJiBean mStudentTaskTongJiBean) {
                        // A null bean or a non-200 code is dropped silently with no toast and no
                        // callback, so the view receives nothing for such a reply.
                        if (mStudentTaskTongJiBean != null && mStudentTaskTongJiBean.getCode() == 200) {
                            getView().getStudentMsg(mStudentTaskTongJiBean);
                        }
                    }
                });
    }
}
