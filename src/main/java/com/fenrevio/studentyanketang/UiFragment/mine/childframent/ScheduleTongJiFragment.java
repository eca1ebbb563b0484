/*
 * Shows course progress statistics: three labels filled from the process data's finished-task
 * count, total time and ratio, plus a grid of task entries. CourseProgressPresenter fetches the
 * data and answers through getCourseProgress. The first request, sent on creation, passes an empty
 * id string, and getID repeats the request with the ids a caller passes in.
 */
package com.fenrevio.studentyanketang.UiFragment.mine.childframent;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiBean.CourseProgressBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.CourseProgressPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.CourseProgressView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.TextSetUtils;
import com.fenrevio.studentyanketang.adapters.JinDuTongJiAdapter;

import java.util.ArrayList;

/**
 * @描述 任务统计 -- 进度统计
 */
public class ScheduleTongJiFragment extends BaseFragment implements CourseProgressView {
    @BindView(R.id.rv_me_jindu)
    RecyclerView rvMeJindu;
    @BindView(R.id.tv_finish_progress)
    TextView tv_finish_progress;
    @BindView(R.id.tv_all_time)
    TextView tv_all_time;
    @BindView(R.id.tv_finish_task_num)
    TextView tv_finish_task_num;
    private CourseProgressPresenter msgPresenter;
    private JinDuTongJiAdapter meJinDuAdapter;
    private ArrayList<String> arrayList;

    @Override
    public int getFragemetViewLayout() {
        return R.layout.fragment1_schedule_;
    }

    @Override
    public void initOnCreateView(Bundle savedInstanceState) {
        msgPresenter = new CourseProgressPresenter(this, mActivity);
        msgPresenter.JinDuTongji(AppConstant.getUserToken(mActivity), "", AppConstant.getUserIds(mActivity), "process");
        arrayList = new ArrayList<>();
        // Nested scrolling is off so an enclosing scroll container does the scrolling, and the
        // fixed size means changes to the items do not make the grid re-measure itself.
        rvMeJindu.setNestedScrollingEnabled(false);
        rvMeJindu.setHasFixedSize(true);
        // Ten vertical spans, so task entries flow across ten columns in the order they are added.
        rvMeJindu.setLayoutManager(new StaggeredGridLayoutManager(10, StaggeredGridLayoutManager.VERTICAL));
        meJinDuAdapter = new JinDuTongJiAdapter(arrayList);
        rvMeJindu.setAdapter(meJinDuAdapter);
    }


    @Override
    public void getCourseProgress(CourseProgressBean courseProgressBean) {
        // Answers with any code other than 200 are ignored and leave the labels and the grid as
        // they were. With code 200 but no process data, the labels keep their old text while the
        // grid is still cleared.
        if (courseProgressBean.getCode() == 200) {
            if (courseProgressBean.getData().getProcess() != null) {
                // Each value gets a unit suffix: a finished count of 3 shows as "3次", a total time
                // of 12 as "12时" and a ratio of 80 as "80%".
                tv_finish_task_num.setText(courseProgressBean.getData().getProcess().getFinishTaskNum()+"次");
                TextSetUtils.setText(tv_all_time, courseProgressBean.getData().getProcess().getTotalTime() + "时");
                TextSetUtils.setText(tv_finish_progress, courseProgressBean.getData().getProcess().getTotalRadio() + "%");
            }
            arrayList.clear();
            // Copies the task entries in order. The grid is notified even when none came, so it empties.
            if (courseProgressBean.getData().getProcess() != null && courseProgressBean.getData().getProcess().getTasksData() != null && courseProgressBean.getData().getProcess().getTasksData().size() > 0) {
                for (int i = 0; i < courseProgressBean.getData().getProcess().getTasksData().size(); i++) {
                    arrayList.add(courseProgressBean.getData().getProcess().getTasksData().get(i));
                }
            }
            meJinDuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads with the given ids in place of the empty string used at creation, and the answer
     * replaces the labels and grid in the same way. It relies on initOnCreateView having run
     * first, because msgPresenter is created there.
     */
    public void getID(String ids){
        msgPresenter.JinDuTongji(AppConstant.getUserToken(mActivity), ids, AppConstant.getUserIds(mActivity), "process");

    }
}
