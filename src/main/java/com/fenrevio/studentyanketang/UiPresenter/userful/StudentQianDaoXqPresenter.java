/*
 * Fetches a page of sign-in details for a user, course and sign id, and forwards the reply to
 * StudentQianDaoXqView only when its status is 200. The request is built by RetrofitBuild's
 * getqiandaoxq and wrapped by HttpRxObservable, with the activity as a LifecycleProvider and
 * ActivityEvent.DESTROY. ApiException failures are shown through ToastUtil.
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
import com.fenrevio.studentyanketang.UiBean.QianDaoXiangQingBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class StudentQianDaoXqPresenter extends BasePresenter<StudentQianDaoXqView, BaseActivity> {
    public StudentQianDaoXqPresenter(StudentQianDaoXqView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity mActivity) {
        // Registers for lifecycle callbacks only when an activity is present and the argument is a
        // BaseActivity.
        if (getActivity() != null && mActivity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public void qdaoxq(String userId, String courseId, String signId, String pageNum) {
        // The cast to LifecycleProvider fails with ClassCastException if the activity does not
        // implement it.
        HttpRxObservable.getObservable(
                RetrofitBuild.retrofit().getqiandaoxq(userId, courseId, signId, pageNum),
                (LifecycleProvider) getActivity(),
                ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<QianDaoXiangQingBean>() {
                    @Override
                    protected void onError(ApiException mException) {
                        ToastUtil.showMessage("" + mException.getMsg());
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(QianDaoXiangQingBean mQianDaoXiangQingBean) {
                        // Non-200 or null replies end here with no toast. For example, a code of
                        // 500 leaves qiandaoxiangqing uncalled.
                        if (mQianDaoXiangQingBean != null && mQianDaoXiangQingBean.getCode() == 200) {
                            getView().qiandaoxiangqing(mQianDaoXiangQingBean);
                        }
                    }
                });
    }
}
