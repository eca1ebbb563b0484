/*
 * Binds each sign-in report entry to one row of the sign_xq_item layout, showing its name and
 * time, alternating row backgrounds, and turning two numeric fields into text labels. Every view
 * is set on each bind, in every branch, so rows reused by the list never keep text or colours from
 * an earlier item.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.QianDaoXiangQingBean;

import java.util.List;

public class SignXqAdapter extends BaseQuickAdapter<QianDaoXiangQingBean.DataBean.ReportBean, BaseViewHolder> {

    public SignXqAdapter(@Nullable List<QianDaoXiangQingBean.DataBean.ReportBean> data) {
        super(R.layout.sign_xq_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QianDaoXiangQingBean.DataBean.ReportBean item) {
        helper.setText(R.id.tv_title, item.getName());
        LinearLayout ll = helper.getView(R.id.ll_renwu);
        // Even layout positions get green6 and odd ones white, so positions 0, 1, 2 read green,
        // white, green.
        if (helper.getLayoutPosition() % 2 == 0) {
            ll.setBackgroundResource(R.color.green6);
        } else {
            ll.setBackgroundResource(R.color.white);
        }

        helper.setText(R.id.me_renwu_nian, item.getTime());
        // The sign of getLateForClass picks the status: 0 gives "正常", any positive value such as 5
        // gives "迟到", and any negative value gives "缺勤".
        if(item.getLateForClass() == 0){
            helper.setText(R.id.tv_hour,"正常");
        }else if(item.getLateForClass()> 0){
            helper.setText(R.id.tv_hour,"迟到");
        }else {
            helper.setText(R.id.tv_hour,"缺勤");
        }

        // A study style of 1 shows the online label and 0 the classroom label; any other value
        // shows "无".
        if(item.getStudyStyle() == 1){
            helper.setText(R.id.tv_fang,"在线学习");
        }else if (item.getStudyStyle() == 0){
            helper.setText(R.id.tv_fang,"课堂学习");
        }else {
            helper.setText(R.id.tv_fang,"无");
        }
    }
}
