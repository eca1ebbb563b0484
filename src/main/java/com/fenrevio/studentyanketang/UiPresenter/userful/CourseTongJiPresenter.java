/*
 * Sends a course task query built from a parameter map and passes the result to a
 * CourseTongJiView. The presenter keeps one HashMap for its lifetime. Each call overwrites
 * courseId, taskId and time, adds or removes status, then passes that same map with the token to
 * CourSeTongji. The request is wrapped by HttpRxObservable with a BaseContentActivity and
 * ActivityEvent.DESTROY; any non-null response reaches the view regardless of its code.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseContentActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.CourseJiShiTimeBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CourseTongJiPresenter extends BasePresenter<CourseTongJiView, BaseContentActivity> {
    /**
     * Shared by every call, so its keys always hold the latest call's values. It is never cleared.
     */
    private Map<String, String> map = new HashMap<>();

    public CourseTongJiPresenter(CourseTongJiView mView, BaseContentActivity activity) {
        super(mView, activity);
    }

    @Override
    protected void setPresenterListener(BaseContentActivity activity) {
        if (getActivity() != null && activity instanceof BaseContentActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public void CourSeTongJi(String token,
                             String courseId,
                             String taskId,
                             String time,
                             String status) {

        // These three keys are put on every call, even with null values, which HashMap accepts.
        map.put("courseId", courseId);
        map.put("taskId", taskId);
        map.put("time", time);
        // TextUtils.isEmpty is true for null and "". So status "2" followed by "" sends a second
        // map without the status key, while "2" followed by "3" just replaces the value.
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        } else {
            // The map is reused, so drop a status left from an earlier call
            map.remove("status");
        }
        LifecycleProvider lifecycleProvider = getActivity();
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().CourSeTongji(token,map), lifecycleProvider, ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<CourseJiShiTimeBean>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A null message shows as "null" because of the concatenation.
                        ToastUtil.showMessage("" + e.getMsg());
                    }

                    @Override
                    protected void onSuccess(CourseJiShiTimeBean objectBaseBean) {
                        if (objectBaseBean != null) {
                            // No code check here, so error responses from the server also reach
                            // the view.
                            getView().CourseTongJi(objectBaseBean);
                        }

                    }
                });
    }
}
