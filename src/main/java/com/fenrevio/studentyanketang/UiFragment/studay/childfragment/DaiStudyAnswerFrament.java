/*
 * Lists the user's pending course tasks, leaves out those of type "text", and opens a screen for a
 * tapped task based on its method. initData first creates the shared list and adapter, then the
 * presenter, the click listener and the pull-to-refresh listener. Results come back through
 * getCourseAndTaskTaskBean, which rewrites that list in place and notifies the adapter. Requests
 * are sent on each onResume and 2 seconds after each pull-to-refresh. DaiStudyCourseFrament sends
 * the same request and reads the course-set part of the reply instead.
 */
package com.fenrevio.studentyanketang.UiFragment.studay.childfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.ActivityTaskUpLoadDocument;
import com.fenrevio.studentyanketang.UiActivity.ActivityAnswerListData;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiBean.TaskListBean;
import com.fenrevio.studentyanketang.UiFragment.studay.adapter.TaskZuoTiAdapter;
import com.fenrevio.studentyanketang.UiPresenter.task.ImplTaskView;
import com.fenrevio.studentyanketang.UiPresenter.task.TaskPresenter;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;

import java.util.ArrayList;
import java.util.List;

/*
* 学习中心
*
* */
public class DaiStudyAnswerFrament extends BaseFragment implements ImplTaskView {


    @BindView(R.id.c_smartRefresh)
    SmartRefreshLayout c_smartRefresh;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    private TaskZuoTiAdapter taskStudyAdapter;
    private TaskPresenter taskPresenter;

    private View mEmptyView;

    /**
     * This is the same list object given to the adapter, so it is only cleared and refilled, never
     * replaced.
     */
    private List<TaskListBean.DataBean.CourseTaskBean> getCourseTask;


    @Override
    public void initOnCreateView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        getCourseTask = new ArrayList<>();
        taskStudyAdapter = new TaskZuoTiAdapter(getCourseTask);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycleView.setAdapter(taskStudyAdapter);
        // The presenter must exist before onResume runs, because onResume sends a request through
        // it.
        initNetTask();
        setOnItemListener();

        shuaxin();
    }


    public void initNetTask() {
        taskPresenter = new TaskPresenter(this,mActivity);
    }


    //每次fragment 可见时都刷新一下
    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume reloads the list when the user returns from the answer or upload
        // screen.
        taskPresenter.getTaskCourseQuest(AppConstant.getUserToken(mActivity),"");
    }



    @Override
    public int getFragemetViewLayout() {
        return R.layout.fragment_studaytask_public;
    }

    @Override
    public void getCourseAndTaskTaskBean(TaskListBean taskListBean) {

        // A null or empty task list clears the rows and shows the empty layout.
        if (taskListBean.getData().getCourseTask() != null && taskListBean.getData().getCourseTask().size()>0){
            getCourseTask.clear();
            //过滤 过text 的文章
            for (int i = 0; i < taskListBean.getData().getCourseTask().size(); i++) {
                // Tasks of type "text" are dropped. For example, three tasks typed text, homework
                // and upload give two rows.
                if (!taskListBean.getData().getCourseTask().get(i).getType().equals("text")){
                    getCourseTask.add(taskListBean.getData().getCourseTask().get(i));
                }
            }

        }else {
            getCourseTask.clear();
            // A fresh empty view is inflated each time the reply has no tasks.
            mEmptyView = View.inflate(mActivity, R.layout.default_empty, null);
            taskStudyAdapter.setEmptyView(mEmptyView);

        }
        // A single notify covers both branches: the filtered rows or the cleared list.
        taskStudyAdapter.notifyDataSetChanged();


    }

    public void setOnItemListener() {
        taskStudyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A task with an empty method does nothing when tapped.
                if (!TextUtils.isEmpty(getCourseTask.get(position).getMethod())){
                    // "homework" opens the answer list. Any other non-empty method opens the
                    // upload screen, which also gets the teacher's avatar and name and the course
                    // title.
                    switch (getCourseTask.get(position).getMethod()){
                        case "homework":
                            Intent intent1 = new Intent(mActivity, ActivityAnswerListData.class);
                            intent1.putExtra("CourseId", getCourseTask.get(position).getCourseId());
                            intent1.putExtra("courseTastId", getCourseTask.get(position).getId());
                            mActivity.startActivity(intent1);
                            break;

                        default:
                            Intent intent = new Intent(mActivity, ActivityTaskUpLoadDocument.class);
                            intent.putExtra("courseTastId", getCourseTask.get(position).getId());
                            intent.putExtra("CourseId", getCourseTask.get(position).getCourseId());
                            intent.putExtra("headimg", getCourseTask.get(position).getTeacher().getAvatar());
                            intent.putExtra("CourseTitle", getCourseTask.get(position).getCourseTitle());
                            intent.putExtra("headname", getCourseTask.get(position).getTeacher().getTruename());
                            mActivity.startActivity(intent);
                            break;

                    }
                }

            }
        });
    }


    //下拉刷新
    public void shuaxin() {
        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload is posted 2000 ms later on the handler's looper. finishRefresh then
                // runs right after the request is sent, not when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        taskPresenter.getTaskCourseQuest(AppConstant.getUserToken(mActivity),"");
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
    }


}
