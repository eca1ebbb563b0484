/*
 * Binds each past-course session to a row with its start time formatted by DateUtils.timeyer, its
 * raw time text and a student count label.
 */
package com.fenrevio.studentyanketang.adapters;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.WangQiKeTangXqBean;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;

import java.util.List;

public class WangQiKeTangXqAdapter extends BaseQuickAdapter<WangQiKeTangXqBean.DataBean, BaseViewHolder> {


    public WangQiKeTangXqAdapter(List<WangQiKeTangXqBean.DataBean> data) {
        super(R.layout.activity_wangqiketang_xiangqing_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WangQiKeTangXqBean.DataBean item) {
        helper.setText(R.id.tv_time, DateUtils.timeyer(item.getStartTime()));
        // setText returns the holder, so the week text and the count label are set in one chained
        // call.
        helper.setText(R.id.tv_week, item.getTime()).setText(R.id.tv_count, "学生人数: " + item.getStudentCount());
    }
}
