/*
 * Fills one activity_chongzhijilu_item row per record: the title and amount go straight into the
 * name and number text views, and the creation time is turned into display text by DateUtils.time
 * before it is shown.
 */
package com.fenrevio.studentyanketang.adapters;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.ChongZhiJiluBean;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;

import java.util.List;

public class AccountChongZhJiluAdapter extends BaseQuickAdapter<ChongZhiJiluBean.DataBean, BaseViewHolder> {
    public AccountChongZhJiluAdapter(List<ChongZhiJiluBean.DataBean> list) {
        super(R.layout.activity_chongzhijilu_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChongZhiJiluBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_num, item.getAmount());
        helper.setText(R.id.tv_time, DateUtils.time(item.getCreatedTime()));
    }
}
