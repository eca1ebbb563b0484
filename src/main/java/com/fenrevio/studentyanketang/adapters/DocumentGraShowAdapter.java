/*
 * Shows each child item as a text view whose background colour comes from the item's colour string
 * and whose text is the item's name.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.TestBean;

import java.util.List;

public class DocumentGraShowAdapter extends BaseQuickAdapter<TestBean.DataBean.ChildrenBean, BaseViewHolder> {


    public DocumentGraShowAdapter(@Nullable List<TestBean.DataBean.ChildrenBean> data) {
        super(R.layout.activity_home_model_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean.DataBean.ChildrenBean item) {
        /**
         * 设置背景色
         */
        TextView tv = helper.getView(R.id.tv);
        // Color.parseColor accepts forms such as "#ff0000" or "#80ff0000". It throws
        // IllegalArgumentException for a string it cannot parse, so each item's colour string must
        // be in a valid format.
        tv.setBackgroundColor(Color.parseColor(item.getColor()));
        tv.setText(item.getName());

    }
}
