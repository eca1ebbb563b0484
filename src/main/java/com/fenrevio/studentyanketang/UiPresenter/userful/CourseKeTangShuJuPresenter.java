/*
 * Fetches data for one student in one course through myCourseKeTangShuJu and hands it to a
 * CourseKeTangShuJuView. The request is wrapped by HttpRxObservable with the activity and
 * ActivityEvent.DESTROY. Failures toast the error message. A successful response reaches the view
 * only when its code is 200.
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
import com.fenrevio.studentyanketang.UiBean.KeTangShuJuBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class CourseKeTangShuJuPresenter extends BasePresenter<CourseKeTangShuJuView, BaseActivity> {
    public CourseKeTangShuJuPresenter(CourseKeTangShuJuView mView, BaseActivity activity) {
        super(mView, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * The token, course_id and student_id are sent in that order; nothing is validated first.
     */
    public void getCourseKtShuju(String token,String course_id,String student_id) {
        LifecycleProvider lifecycleProvider = getActivity();
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().myCourseKeTangShuJu(token,course_id,student_id), lifecycleProvider, ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<KeTangShuJuBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A null message shows as "null" due to the concatenation.
                        ToastUtil.showMessage("" + e.getMsg());
                    }

                    @Override
                    protected void onSuccess(KeTangShuJuBean keTangShuJuBean) {
                        if (keTangShuJuBean!=null){
                            // Any other code is dropped with no toast, unlike
                            // CourseProgressPresenter, which shows the server message.
                            if (keTangShuJuBean.getCode()==200){
                                // This is the only callback of CourseKeTangShuJuView, even though
                                // its name differs from the bean type it takes.
                                mView.getJuTiRenWuBean(keTangShuJuBean);
                            }
                        }
                    }
                });
    }
}
