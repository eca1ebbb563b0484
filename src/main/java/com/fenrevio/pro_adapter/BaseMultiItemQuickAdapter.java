/*
 * Lets each data item pick its own layout. getDefItemViewType returns the item's own getItemType,
 * and onCreateDefViewHolder looks that type up in the table that addItemType fills. Every type the
 * data can return must be registered before the list creates holders.
 */
package com.fenrevio.pro_adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.fenrevio.pro_adapter.entity.MultiItemEntity;

import java.util.List;

/**
 * 多布局适配器：每个数据项的 getItemType() 经 addItemType 登记的对应关系选择布局。
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /** itemType -> 布局 id */
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        // Registering the same type twice keeps the last layout id.
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int dataPosition) {
        return mData.get(dataPosition).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // An unregistered type reads as 0 and reaches the exception below, as does a type
        // registered with layout id 0. The map is still null when addItemType was never called.
        int layoutResId = layouts == null ? 0 : layouts.get(viewType, 0);
        if (layoutResId == 0) {
            throw new IllegalStateException("未登记的 itemType: " + viewType);
        }
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }
}
