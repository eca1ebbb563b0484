/*
 * Lists TestBean.DataBean items with the activity_query_chengji_item row layout and writes each
 * item's name into the row's label text view; the list passed to the constructor is the data
 * shown.
 */
package com.fenrevio.studentyanketang.adapters;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.TestBean;

import java.util.List;

public class QueryChengjiAdapter extends BaseQuickAdapter<TestBean.DataBean, BaseViewHolder> {

    public QueryChengjiAdapter(List<TestBean.DataBean> dateBeans) {
        super(R.layout.activity_query_chengji_item, dateBeans);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TestBean.DataBean dateBean) {
        baseViewHolder.setText(R.id.lable, dateBean.getName());
    }
}
