/*
 * Adds a second item layout for section titles. getDefItemViewType marks items whose isHeader is
 * true as SECTION_HEADER_VIEW, onCreateDefViewHolder inflates mSectionHeadResId for them, and
 * onBindViewHolder sends them to convertHead instead of convert. isFullSpanType makes titles span
 * the whole row in grid layouts.
 */
package com.fenrevio.pro_adapter;

import android.view.ViewGroup;

import com.fenrevio.pro_adapter.entity.SectionEntity;

import java.util.List;

/**
 * 分组列表适配器：isHeader 的数据项用分组标题布局并交给 convertHead，其余用列表项布局交给 convert。
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Must differ from the base adapter's fixed types and from 0, which is the type of ordinary
     * items here.
     */
    protected static final int SECTION_HEADER_VIEW = 0x00000444;

    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int dataPosition) {
        return mData.get(dataPosition).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(getItemView(mSectionHeadResId, parent));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            // Uses the same header-row offset as the base class: the data index is the position
            // minus the header row count.
            convertHead(holder, mData.get(position - getHeaderLayoutCount()));
            return;
        }
        // Other types go to the base, which skips fixed rows and calls convert.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected boolean isFullSpanType(int type) {
        return super.isFullSpanType(type) || type == SECTION_HEADER_VIEW;
    }
}
