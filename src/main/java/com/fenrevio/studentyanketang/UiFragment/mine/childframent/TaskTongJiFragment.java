/*
 * Lists a student's tasks in a vertical RecyclerView. initOnCreateView first attaches an adapter
 * over an empty list, then creates the presenter and requests data of kind "task" with an empty
 * id. The reply comes back through getStudentMsg, which refills the shared list. getID repeats the
 * request for a given id, but only when that id and the stored user id are both non-empty.
 */
package com.fenrevio.studentyanketang.UiFragment.mine.childframent;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiBean.StudentTaskTongJiBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.StudentMsgPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.StudentMsgView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.adapters.TaskAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生的任务
 */

public class TaskTongJiFragment extends BaseFragment implements StudentMsgView {
    private StudentMsgPresenter studentMsgPresenter;
    @BindView(R.id.rv_me_renwu)
    RecyclerView mRecycleView;
    TaskAdapter taskAdapter;
    List<StudentTaskTongJiBean.DataBean.TaskBean> mList;

    @Override
    public int getFragemetViewLayout() {
        return R.layout.fragment2_tasktongji_;
    }

    @Override
    public void initOnCreateView(Bundle savedInstanceState) {
        LinearLayoutManager l = new LinearLayoutManager(mActivity);
        // Vertical is already LinearLayoutManager's default; this line only states it explicitly.
        l.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(l);
        mList = new ArrayList<>();
        taskAdapter = new TaskAdapter(mList);
        mRecycleView.setAdapter(taskAdapter);
        studentMsgPresenter = new StudentMsgPresenter(this, mActivity);
        studentMsgPresenter.getNetWork(AppConstant.getUserToken(mActivity), "", AppConstant.getUserIds(mActivity), "task");

    }

    @Override
    public void getStudentMsg(StudentTaskTongJiBean bean) {
        // A null data, a null task list or an empty task list all leave the rows already shown.
        // For example, three shown tasks followed by an empty reply still show three.
        // SignXqFragment differs here: there, an empty report does clear the list.
        if (null == bean.getData() || null == bean.getData().getTask() || bean.getData().getTask().size() <= 0) {

        } else {
            // mList is the adapter's own list, so it is refilled in place before the adapter is
            // notified.
            mList.clear();
            mList.addAll(bean.getData().getTask());
            taskAdapter.notifyDataSetChanged();
        }
    }

    public void getID(String id) {
        // TextUtils.isEmpty counts both null and "" as empty. If either value is empty, the call
        // does nothing.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(AppConstant.getUserIds(mActivity))) {
            studentMsgPresenter.getNetWork(AppConstant.getUserToken(mActivity), id, AppConstant.getUserIds(mActivity), "task");

        }
    }
}
