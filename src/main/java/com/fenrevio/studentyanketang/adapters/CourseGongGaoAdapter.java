/*
 * Fills one activity_course_gonggao_item row per record, showing its title, content and teacher
 * name as given and its creation time formatted by DateUtils.tim.
 */
package com.fenrevio.studentyanketang.adapters;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.KeChengGongGaoBean;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;

import java.util.List;

public class CourseGongGaoAdapter extends BaseQuickAdapter<KeChengGongGaoBean.DataBean, BaseViewHolder> {

    public CourseGongGaoAdapter(List<KeChengGongGaoBean.DataBean> list) {
        super(R.layout.activity_course_gonggao_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeChengGongGaoBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_name,item.getTeacher_name());
        // Uses DateUtils.tim, not the DateUtils.time call the record lists use.
        helper.setText(R.id.tv_time, DateUtils.tim(item.getCreate_time()));


    }
}
