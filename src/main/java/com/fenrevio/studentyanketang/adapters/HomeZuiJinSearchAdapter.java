/*
 * Shows each recent search keyword as a text chip, stretched to share its line when laid out by
 * FlexboxLayoutManager.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.KeysWordSearchBean;

import java.util.List;

public class HomeZuiJinSearchAdapter extends BaseQuickAdapter<KeysWordSearchBean, BaseViewHolder> {
    public HomeZuiJinSearchAdapter(@Nullable List<KeysWordSearchBean> data) {
        super(R.layout.activity_zuijisearch_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeysWordSearchBean item) {
        helper.setText(R.id.tv_text, item.getName());
        // Only under FlexboxLayoutManager do the item's layout params carry flex settings. A grow
        // of 1 lets the items on one line split its spare width evenly; under other layout
        // managers the item is left as it is.
        if (helper.itemView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.setFlexGrow(1.0f);
        }
    }
}
