/*
 * Turns one data list into RecyclerView positions, with optional fixed rows around it: one header
 * row, the data rows, then one footer row, or a single empty row instead of all of them.
 * getItemCount, getItemViewType, onBindViewHolder and the click handler all find the data index by
 * subtracting getHeaderLayoutCount from the position, so the three containers should change only
 * through the add/set methods, which each call notifyDataSetChanged. Subclasses supply convert and
 * may override getDefItemViewType, onCreateDefViewHolder and isFullSpanType to add more item
 * layouts.
 */
package com.fenrevio.pro_adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 RecyclerView 适配器：一个数据列表 + 一个列表项布局，子类只需实现 convert(holder, item)。
 * 支持头部（addHeaderView，多个头部按添加顺序放在同一个纵向容器里，占第 0 位）、
 * 尾部（addFooterView / setFooterView）、空布局（数据为空时只显示 setEmptyView 的 View）
 * 和列表项点击（回调的 position 是数据下标，不含头部）。
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * These are reserved view types for the fixed rows. If getDefItemViewType returned one of
     * them, onCreateViewHolder would hand back a fixed container for that data item and
     * onBindViewHolder would skip convert.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * Set from the parent in onCreateViewHolder, so both are null until the first holder is
     * created; getItemView relies on mLayoutInflater having been set there.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /**
     * Every position is computed from this list's current size, and the list is held by reference,
     * not copied.
     */
    protected List<T> mData;

    /**
     * Both are created on the first add. Each holds all header or all footer views, so the whole
     * group takes one adapter position.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;

    /**
     * 列表项点击回调；position 为数据下标（已减去头部）。
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * A layoutResId of 0 leaves mLayoutResId at 0. The multi-layout subclass passes 0 because it
     * inflates from its own table.
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // 与调用方共用同一个 List：调用方改动后 notifyDataSetChanged 即可刷新
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * 子类在这里把 item 的内容绑定到 helper 的各个 View 上。
     */
    protected abstract void convert(K helper, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** 替换全部数据 */
    public void setNewData(List<T> data) {
        // Null becomes a new empty list, so mData is never null and size checks need no null
        // guard.
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** 在末尾追加数据 */
    public void addData(List<T> newData) {
        if (newData == null) {
            return;
        }
        // 传入的可能正是 mData 本身，先复制再追加
        mData.addAll(new ArrayList<>(newData));
        notifyDataSetChanged();
    }

    // ---------------- 头部 / 尾部 / 空布局 ----------------

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newFixedLayout(header.getContext());
        }
        // A view can have only one parent. Removing it from its old one first lets a view shown
        // elsewhere, or one added here twice, move to the end of the group.
        detach(header);
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newFixedLayout(footer.getContext());
        }
        detach(footer);
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    /** 只有一个尾部：已有尾部时替换第一个，否则添加 */
    public void setFooterView(View footer) {
        // With no footer container, or an empty one, this does the same as addFooterView.
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            addFooterView(footer);
            return;
        }
        // Only the first footer is replaced. For example, footers [A, B] and setFooterView(C) give
        // [C, B].
        mFooterLayout.removeViewAt(0);
        detach(footer);
        mFooterLayout.addView(footer, 0);
        notifyDataSetChanged();
    }

    /** 数据为空时显示的 View（此时不显示头部和尾部） */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Any previous empty view is dropped, so the container holds at most one.
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        // When the view has no layout params of its own, it falls back to filling the empty
        // container.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mEmptyLayout.addView(emptyView, lp);
        notifyDataSetChanged();
    }

    /** 头部占的位置数（0 或 1，所有头部在同一个容器里） */
    public int getHeaderLayoutCount() {
        // Example: three added headers give 1, not 3, because they all sit in one LinearLayout.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean isEmptyShown() {
        // All three conditions must hold. When data is present the empty view is ignored, and the
        // headers and footers show again.
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private LinearLayout newFixedLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams lets the container serve directly as a holder's itemView: full
        // width, with height wrapping its children.
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** 头部、尾部、空布局这几种固定类型不绑定数据，也不响应列表项点击 */
    public static boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW;
    }

    // ---------------- RecyclerView.Adapter ----------------

    @Override
    public int getItemCount() {
        // The empty state takes precedence: the count is 1 whatever the headers and footers are.
        if (isEmptyShown()) {
            return 1;
        }
        // Example: headers present, 5 items and a footer give 1 + 5 + 1 = 7.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        // Example with a header row and 5 items: position 0 is HEADER_VIEW, positions 1 to 5 map
        // to data indexes 0 to 4, and position 6 is FOOTER_VIEW.
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int dataPosition = position - headers;
        if (dataPosition < mData.size()) {
            return getDefItemViewType(dataPosition);
        }
        return FOOTER_VIEW;
    }

    /** 数据项的 viewType，多布局/分组子类重写 */
    protected int getDefItemViewType(int dataPosition) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on every call, so getItemView always inflates with the hosting RecyclerView's
        // context.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case HEADER_VIEW:
                // The single container instance becomes the itemView, after being detached from
                // any previous parent so RecyclerView can add it again. It cannot be null here,
                // because this type is only returned while its container has children.
                return createBaseViewHolder(detached(mHeaderLayout));
            case FOOTER_VIEW:
                return createBaseViewHolder(detached(mFooterLayout));
            case EMPTY_VIEW:
                return createBaseViewHolder(detached(mEmptyLayout));
            default:
                final K holder = onCreateDefViewHolder(parent, viewType);
                // The handler reads the holder's position at click time, so it stays correct after
                // items move. Example: with a header row, layout position 3 gives data index 2.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition();
                        // NO_POSITION means the holder has no current position, and no callback is
                        // made then.
                        if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                        }
                    }
                });
                return holder;
        }
    }

    private static View detached(View view) {
        detach(view);
        return view;
    }

    /**
     * The single-layout path uses mLayoutResId. Subclasses override this to inflate other layouts
     * for their extra types.
     */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(mLayoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        // With attachToRoot false, RecyclerView adds the view itself, while parent still supplies
        // layout params for the layout's root.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * The cast is unchecked. A subclass whose K is a subclass of BaseViewHolder has to override
     * this to build its own holder type.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // 本项目的子类都以 BaseViewHolder 作为 K
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Fixed rows show views that are already built, and their position does not map to a data
        // index.
        if (isFixedViewType(holder.getItemViewType())) {
            return;
        }
        // Example: with a header row, position 1 binds mData.get(0).
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    /** 网格布局中头部、尾部、空布局占满一整行 */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The previous lookup is kept so that data rows still get any span sizes set before
            // attaching.
            final GridLayoutManager.SpanSizeLookup old = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // This is evaluated per position at layout time, so full-span rows follow the
                    // current data and empty state.
                    if (isFullSpanType(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    return old == null ? 1 : old.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so full span is set on each fixed or full-span item
        // view as it attaches.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isFullSpanType(holder.getItemViewType())) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    /** 占满整行的类型；分组适配器的分组标题也占满 */
    protected boolean isFullSpanType(int type) {
        return isFixedViewType(type);
    }
}
