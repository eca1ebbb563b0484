/*
 * Requests the task list for a student, optionally filtered by course set ids, and passes a
 * code-200 result to an ImplTaskView. The request is bound to the activity's DESTROY event via
 * HttpRxObservable, and errors show as toasts.
 */
package com.fenrevio.studentyanketang.UiPresenter.task;

import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.TaskListBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class TaskPresenter extends BasePresenter<ImplTaskView, BaseActivity> {
    /**
     * Query parameters kept across calls: entries are added here and never removed, so a value set
     * once is sent with every later request.
     */
    private Map<String, String> map = new HashMap<String, String>();

    public TaskPresenter(ImplTaskView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override protected void setPresenterListener(BaseActivity activity) {
        if (getActivity() != null ) {
            if (activity instanceof BaseActivity) {
                getActivity().setOnLifeCycleListener(this);
            }
        }
    }

    public void getTaskCourseQuest(String studentId, String courseSetIds) {
        // A null or empty courseSetIds leaves the map untouched rather than clearing it. For
        // example, calling with "3,5" and then with "" sends the key courseSetIds with value "3,5"
        // both times.
        if (!TextUtils.isEmpty(courseSetIds)) {
            map.put("courseSetIds", courseSetIds);
        }
        Observable CourseTaskList=RetrofitBuild.retrofit().TasklistBean(studentId,map);

        HttpRxObservable.getObservable(CourseTaskList, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<TaskListBean>() {
            @Override protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg());
            }
            @Override protected void onSuccess(TaskListBean taskListBean) {
                // A null bean or a non-200 code ends here silently, with no toast and no view
                // callback.
                if(null!=taskListBean) {
                    if (taskListBean.getCode() == 200) {
                        getView().getCourseAndTaskTaskBean(taskListBean);
                    }
                }
            }
            @Override protected void onStart(Disposable d) {

            }
        });
    }

}
