/*
 * Wraps a row's view and caches child lookups by id, so a recycled holder searches its view tree
 * only once per id. The setters fetch through getView and return the holder, so calls can be
 * chained.
 */
package com.fenrevio.pro_adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项的 ViewHolder：按 id 缓存子 View，setText 等方法返回自身便于链式调用。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /** 已查找过的子 View，避免每次绑定都 findViewById */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * 按 id 取子 View（结果按调用处的类型返回，无需强转）。
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A missing id caches null and is searched again on the next call. The cast to V is
            // unchecked, so a wrong type fails where the caller uses the result.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }
}
