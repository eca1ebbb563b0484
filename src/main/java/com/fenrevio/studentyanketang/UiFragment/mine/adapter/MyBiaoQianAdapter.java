/*
 * Lists tag names, one text per row, from MyTablistBean entries. The constructor passes only the
 * layout, so the adapter starts without rows and needs its data supplied later.
 */
package com.fenrevio.studentyanketang.UiFragment.mine.adapter;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.PersionHomeBean;

public class MyBiaoQianAdapter extends BaseQuickAdapter<PersionHomeBean.DataBean.MyTablistBean, BaseViewHolder> {

    public MyBiaoQianAdapter() {
        super(R.layout.activity_mine_biaoqian_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersionHomeBean.DataBean.MyTablistBean item) {
        helper.setText(R.id.tag_tv, item.getName());
    }
}
