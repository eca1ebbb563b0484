/*
 * Lists the user's course sets. Each row is drawn by TaskClassCourseAdapter, which also opens the
 * course on tap. Setup happens in initOnCreateView: list, adapter, presenter and pull-to-refresh
 * listener, in that order. Requests are sent on each onResume and 2 seconds after each
 * pull-to-refresh. The reply arrives in getCourseAndTaskTaskBean, which replaces the list contents
 * in place and notifies the adapter.
 */
package com.fenrevio.studentyanketang.UiFragment.studay.childfragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiBean.TaskListBean;
import com.fenrevio.studentyanketang.UiFragment.studay.adapter.TaskClassCourseAdapter;
import com.fenrevio.studentyanketang.UiPresenter.task.ImplTaskView;
import com.fenrevio.studentyanketang.UiPresenter.task.TaskPresenter;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;

import java.util.ArrayList;
import java.util.List;

/*
* 学习中心
*
* */
public class DaiStudyCourseFrament extends BaseFragment implements ImplTaskView {


    @BindView(R.id.c_smartRefresh)
    SmartRefreshLayout c_smartRefresh;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;


    TaskClassCourseAdapter taskClassCourseAdapter;
    private TaskPresenter taskPresenter;
    /**
     * This is the same list object given to the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    private List<TaskListBean.DataBean.CourseSetsBean> mList;
    private View mEmptyView;



    @Override
    public void initOnCreateView(Bundle savedInstanceState) {
        mList=new ArrayList<>();
        taskClassCourseAdapter=new TaskClassCourseAdapter(mList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycleView.setAdapter(taskClassCourseAdapter);


        // The presenter must exist before onResume, which sends a request through it.
        initNetTask();

        shuaxin();





    }

    public void initNetTask() {
        taskPresenter = new TaskPresenter(this,mActivity);
    }



    //每次fragment 可见时都刷新一下
    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume reloads the courses when the user comes back to this page.
        taskPresenter.getTaskCourseQuest(AppConstant.getUserToken(mActivity),"");
    }


    @Override
    public int getFragemetViewLayout() {
        return R.layout.fragment_studaytask_public;
    }

    @Override
    public void getCourseAndTaskTaskBean(TaskListBean taskListBean) {
        // Unlike the task page, the course sets are copied without any filtering.
        if (taskListBean.getData().getCourseSets()!=null && taskListBean.getData().getCourseSets().size()>0){
            mList.clear();
            mList.addAll(taskListBean.getData().getCourseSets());
        }else {
            mList.clear();
            // A fresh empty view is inflated each time the reply has no course sets.
            mEmptyView = View.inflate(mActivity, R.layout.default_empty, null);
            taskClassCourseAdapter.setEmptyView(mEmptyView);

        }
        taskClassCourseAdapter.notifyDataSetChanged();

    }


    //下拉刷新
    public void shuaxin() {
        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The request is posted 2000 ms later, and finishRefresh runs right after it is
                // sent, not when the reply arrives.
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
