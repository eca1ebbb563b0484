/*
 * Turns on auto-measure so the RecyclerView can size itself to all its rows. Vertical scrolling is
 * switched off for vertical grids, which leaves scrolling to an outer container.
 */
package com.fenrevio.studentyanketang.UiCustView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在 ScrollView 中的网格：高度为全部行的高度（RecyclerView 自动测量），自身不纵向滚动，
 * 由外层 ScrollView 滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        // Horizontal grids keep the default behaviour.
        return getOrientation() == VERTICAL ? false : super.canScrollVertically();
    }
}
