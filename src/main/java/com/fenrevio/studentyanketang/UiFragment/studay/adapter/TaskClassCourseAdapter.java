/*
 * Binds each course set to a row. The row shows the teacher's name and the course title, the
 * latest progress task with its time, and the teacher's avatar. Tapping the row opens
 * ActivityCourseHome for that course. BaseQuickAdapter calls convert for each row it shows and
 * reuses row views, so every text field is set on every branch.
 */
package com.fenrevio.studentyanketang.UiFragment.studay.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.ActivityCourseHome;
import com.fenrevio.studentyanketang.UiBean.TaskListBean;
import com.fenrevio.studentyanketang.UiUtils.DateTimeUtil;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.List;

public class TaskClassCourseAdapter extends BaseQuickAdapter<TaskListBean.DataBean.CourseSetsBean, BaseViewHolder> {
    public TaskClassCourseAdapter(List<TaskListBean.DataBean.CourseSetsBean> data) {
        super(R.layout.fragment_studaytask_item1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.DataBean.CourseSetsBean item) {
        //关联的老师
        helper.setText(R.id.child_lable, item.getTeacher().getTruename() +": "+item.getTitle());

        // A null progress shows "暂无任务" and an empty updata_time text.
        if (item.getProgress() != null){
            // Only when both number and title are empty does the row fall back to "暂无任务". For
            // example, number "3" and title "Intro" give "任务3:Intro".
            if (TextUtils.isEmpty(item.getProgress().getNumber()) && TextUtils.isEmpty(item.getProgress().getTitle())){
                helper.setText(R.id.tv_zj_title,"暂无任务");
            }else {
                helper.setText(R.id.tv_zj_title,"任务"+item.getProgress().getNumber()+":"+item.getProgress().getTitle());
            }
            // Only the hour and minute of the progress time are shown.
            helper.setText(R.id.updata_time, DateTimeUtil.formatDateTime(item.getProgress().getTime(),"HH:mm"));
        }else {
            helper.setText(R.id.tv_zj_title,"暂无任务");
            // This is cleared explicitly because a reused row may still show the time of an
            // earlier item.
            helper.setText(R.id.updata_time, "");
        }


        LinearLayout lincon = helper.getView(R.id.lincon);
        GlideUtils.setHeaderImage(mContext,item.getTeacher().getAvatar(), R.mipmap.head_icon,(ImageView)helper.getView(R.id.head_icon));

        // The listener is replaced on every bind, so a reused row opens the course of the item it
        // now shows.
        lincon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra keys are case-sensitive strings and must match the names the receiving
                // screen reads.
                Intent intent = new Intent(mContext, ActivityCourseHome.class);
                intent.putExtra("courseId",item.getCourseId());
                intent.putExtra("isMember",true);
                intent.putExtra("title",item.getTitle());
                mContext.startActivity(intent);

            }
        });
    }
}
