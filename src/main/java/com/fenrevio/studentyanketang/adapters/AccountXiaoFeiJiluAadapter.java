package com.fenrevio.studentyanketang.adapters;

import android.text.TextUtils;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.XiaofeiJiluBean;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;

import java.util.List;

/**
 * Each field is set from the item when it is non-empty and cleared otherwise, so a recycled row
 * whose item lacks a title, price or time does not keep the text of the item it last showed.
 */
public class AccountXiaoFeiJiluAadapter extends BaseQuickAdapter<XiaofeiJiluBean.DataBean.OrdersBean, BaseViewHolder> {
    public AccountXiaoFeiJiluAadapter(List<XiaofeiJiluBean.DataBean.OrdersBean> list) {
        super(R.layout.activity_xiaofeijilu_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaofeiJiluBean.DataBean.OrdersBean item) {
        if (!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tv_name, item.getTitle());
        }else{
            helper.setText(R.id.tv_name, "");
        }
        if (!TextUtils.isEmpty(item.getTotalPrice())){
            helper.setText(R.id.tv_num, item.getTotalPrice());
        }else{
            helper.setText(R.id.tv_num, "");
        }
        if (!TextUtils.isEmpty(item.getCreatedTime())){
            helper.setText(R.id.tv_time, DateUtils.time(item.getCreatedTime()));
        }else{
            helper.setText(R.id.tv_time, "");
        }

    }
}
