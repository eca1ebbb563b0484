/*
 * Detects single taps through a gesture detector fed by both touch callbacks, finds the child
 * under the tap, and reports its data index. The detector is created on the first intercepted
 * event and rebuilt when another RecyclerView delivers events; the inner gesture listener reads
 * that stored RecyclerView. Events are only observed, never intercepted, so the rows' own click
 * handling still runs.
 */
package com.fenrevio.pro_adapter.listener;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fenrevio.pro_adapter.BaseQuickAdapter;

/**
 * 加在 RecyclerView 上的列表项点击监听（addOnItemTouchListener）：
 * 单击某个数据项时回调 onSimpleItemClick，position 为数据下标（已减去头部）；
 * 点在头部、尾部、空布局上不回调。适配器须是 BaseQuickAdapter。
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat mGestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Created here instead of in a constructor because the Context comes from the
        // RecyclerView.
        if (recyclerView != rv || mGestureDetector == null) {
            recyclerView = rv;
            mGestureDetector = new GestureDetectorCompat(rv.getContext(), new ItemTouchHelperGestureListener());
        }
        mGestureDetector.onTouchEvent(e);
        // 不拦截，子 View 照常收到事件
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Null until the first intercept call, and events arriving before then are not seen.
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // Taps on empty space, or on a list with another adapter type, report nothing.
            if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                return false;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            // Header, footer and empty rows are excluded, so the reported index always refers to a
            // data item.
            if (holder == null || BaseQuickAdapter.isFixedViewType(holder.getItemViewType())) {
                return false;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            int position = holder.getLayoutPosition();
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            // Example: with a header row, a tap on layout position 4 reports data index 3.
            onSimpleItemClick(adapter, child, position - adapter.getHeaderLayoutCount());
            // Returning true marks the tap as handled for the detector only; the touch event is
            // still not intercepted.
            return true;
        }
    }
}
