/*
 * Mixes two row layouts: view type 1 shows only a title, and view type 2 shows a title above a
 * horizontal strip of images. Both types are registered in the constructor, so items are expected
 * to report type 1 or 2; for any other type the switch in convert binds nothing.
 */
package com.fenrevio.studentyanketang.UiFragment.mine.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenrevio.pro_adapter.BaseMultiItemQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.MineFindBean;

import java.util.List;

/**
 * @描述 多中布局item
 */
public class MyMineFindAdapter extends BaseMultiItemQuickAdapter<MineFindBean, BaseViewHolder> {
    Context context;

    public MyMineFindAdapter(Context context, List data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.activity_mine_mfinditem1);
        addItemType(2, R.layout.activity_mine_mfinditem2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFindBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv, item.getTitle());
                break;
            case 2:
                // Every bind of a type-2 row builds a new horizontal layout manager and a new
                // child adapter holding 12 sample entries, so each such row shows the same strip
                // whatever its bean holds. Nested scrolling is turned off so the strip does not
                // pass scroll events on to an enclosing nested-scrolling parent.
                RecyclerView horizontalRecycleview = helper.getView(R.id.hlv);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                horizontalRecycleview.setLayoutManager(linearLayoutManager);
                MyMineFindChildAdapter myMineFindChildAdapter = new MyMineFindChildAdapter(12);
                horizontalRecycleview.setAdapter(myMineFindChildAdapter);
                horizontalRecycleview.setNestedScrollingEnabled(false);
                helper.setText(R.id.tv, item.getTitle());
                break;
        }
    }
}
