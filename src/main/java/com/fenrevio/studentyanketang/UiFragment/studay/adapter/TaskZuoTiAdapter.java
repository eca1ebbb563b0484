/*
 * Binds each course task to a row with a "teacher: course" label, a "作业: " title and the teacher's
 * avatar. Taps are handled by the owning fragment through the adapter's item click listener.
 */
package com.fenrevio.studentyanketang.UiFragment.studay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.TaskListBean;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.List;

public class TaskZuoTiAdapter extends BaseQuickAdapter<TaskListBean.DataBean.CourseTaskBean, BaseViewHolder> {


    public TaskZuoTiAdapter(List<TaskListBean.DataBean.CourseTaskBean> data) {
        super(R.layout.fragment_studaytask_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.DataBean.CourseTaskBean item) {
        // For example, teacher "T" and course "C" show "T: C".
        helper.setText(R.id.child_lable, item.getTeacher().getTruename() +": "+item.getCourseTitle());
        helper.setText(R.id.home_tvlabe, "作业: "+item.getTitle());
        TextView studyBtn = helper.getView(R.id.study_btn);

        GlideUtils.setHeaderImage(mContext, item.getTeacher().getAvatar(),R.mipmap.head_icon,(ImageView)helper.getView(R.id.head_icon));

    }



}
