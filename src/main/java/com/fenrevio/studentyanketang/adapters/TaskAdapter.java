/*
 * Binds each task statistics entry to a row showing its title, its creation and finish times, and
 * a duration with an "H" suffix. Each time is split into a date part and a clock part. Both time
 * strings go through StringUtils.time to a number, then through StringUtils.paserTimeTwo twice,
 * once with "yyyy-MM-dd" and once with "HH:mm:ss".
 */
package com.fenrevio.studentyanketang.adapters;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.StudentTaskTongJiBean;
import com.fenrevio.studentyanketang.UiUtils.StringUtils;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<StudentTaskTongJiBean.DataBean.TaskBean, BaseViewHolder> {
    public TaskAdapter(List<StudentTaskTongJiBean.DataBean.TaskBean> data) {
        super(R.layout.fragmet_task_tongji_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentTaskTongJiBean.DataBean.TaskBean item) {
        LinearLayout ll = helper.getView(R.id.ll_renwu);
        // Rows alternate backgrounds by layout position: even positions get green6 and odd ones
        // white.
        if (helper.getLayoutPosition() % 2 == 0) {
            ll.setBackgroundResource(R.color.green6);
        } else {
            ll.setBackgroundResource(R.color.white);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        // An empty created or finished time clears those TextViews, so recycled rows do not keep
        // their previous content.
        if(!TextUtils.isEmpty(item.getCreatedTime())){
            // One parsed value feeds both formats, so the date text and the clock text always come
            // from the same instant.
            long l = StringUtils.time(item.getCreatedTime());
            String YYYY = StringUtils.paserTimeTwo((int) l, "yyyy-MM-dd");
            String HHMM = StringUtils.paserTimeTwo((int) l, "HH:mm:ss");
            helper.setText(R.id.me_renwu_nian, YYYY);
            helper.setText(R.id.tv_renwu_shi, HHMM);
        } else {
            helper.setText(R.id.me_renwu_nian, "");
            helper.setText(R.id.tv_renwu_shi, "");
        }
        // The finish time follows the same path as the creation time but fills the end-date and
        // tv_time views.
        if(!TextUtils.isEmpty(item.getFinishedTime()) ){
            long t = StringUtils.time(item.getFinishedTime());
            String YYYY = StringUtils.paserTimeTwo(((int) t), "yyyy-MM-dd");
            String HHMM = StringUtils.paserTimeTwo((int)t, "HH:mm:ss");
            helper.setText(R.id.me_renwu__end_nian, YYYY);
            helper.setText(R.id.tv_time, HHMM);
        } else {
            helper.setText(R.id.me_renwu__end_nian, "");
            helper.setText(R.id.tv_time, "");
        }
        // getTime is cast to String for the check. A null or empty value shows "0H"; otherwise the
        // value gets an "H" suffix, so "3" shows "3H".
        if(TextUtils.isEmpty((String) item.getTime())) {
            helper.setText(R.id.tv_hour, "0H");
        }else {
            helper.setText(R.id.tv_hour, item.getTime() + "H");
        }
    }
}
