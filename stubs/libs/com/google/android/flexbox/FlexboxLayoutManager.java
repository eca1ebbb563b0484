// Stand-in for flexbox's FlexboxLayoutManager (com.google.android.flexbox; 3.0.0 extends the
// androidx RecyclerView, this one the support library's): lays the items out left to right in
// lines that wrap at the list's width, spreads a line's spare width to items with flex grow (else
// by justifyContent), aligns items across a line (alignItems, STRETCH makes them as tall as the
// line) and scrolls vertically. Every item is laid out at once: the lists it serves are short.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out every item in left-to-right lines that wrap at the list's width, then keeps one scroll
 * offset that each full relayout puts back through scrollBy, clamped to the new content height.
 * Unlike the library, it does not recycle items as they scroll out of view, and the value set by
 * setFlexDirection is stored but never read.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int alignItems = AlignItems.STRETCH;
    private int justifyContent = JustifyContent.FLEX_START;
    private int scrollY, contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /** Only FlexDirection.ROW (left to right) is laid out. */
    public void setFlexDirection(@FlexDirection int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(@FlexWrap int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(@AlignItems int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    public void setJustifyContent(@JustifyContent int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof LayoutParams) return new LayoutParams((LayoutParams) lp);
        if (lp instanceof RecyclerView.LayoutParams) return new LayoutParams((RecyclerView.LayoutParams) lp);
        if (lp instanceof ViewGroup.MarginLayoutParams) return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int avail = getWidth() - left - getPaddingRight();
        if (avail <= 0) avail = Integer.MAX_VALUE; // width not known yet: one line
        List<View> line = new ArrayList<>();
        int top = getPaddingTop(), y = top, lineWidth = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child);
            if (flexWrap != FlexWrap.NOWRAP && !line.isEmpty() && lineWidth + w > avail) {
                y += layoutLine(line, left, avail - lineWidth, y);
                line.clear();
                lineWidth = 0;
            }
            line.add(child);
            lineWidth += w;
        }
        if (!line.isEmpty()) y += layoutLine(line, left, avail == Integer.MAX_VALUE ? 0 : avail - lineWidth, y);
        contentHeight = y - top;
        int offset = scrollY;
        scrollY = 0;
        scrollBy(offset);
    }

    /** Places one line at the given top and returns its height. */
    private int layoutLine(List<View> line, int left, int free, int top) {
        float grow = 0;
        for (View v : line) grow += ((LayoutParams) v.getLayoutParams()).flexGrow;
        if (free > 0 && grow > 0) {
            for (View v : line) {
                float g = ((LayoutParams) v.getLayoutParams()).flexGrow;
                if (g > 0) remeasure(v, v.getMeasuredWidth() + (int) (free * g / grow), v.getMeasuredHeight());
            }
            free = 0;
        }
        int lineHeight = 0;
        for (View v : line) lineHeight = Math.max(lineHeight, outerHeight(v));
        if (alignItems == AlignItems.STRETCH) {
            for (View v : line) {
                if (v.getLayoutParams().height >= 0) continue; // a fixed height is kept
                remeasure(v, v.getMeasuredWidth(), v.getMeasuredHeight() + lineHeight - outerHeight(v));
            }
        }
        free = Math.max(free, 0);
        float x = left, gap = 0;
        int n = line.size();
        if (justifyContent == JustifyContent.FLEX_END) x += free;
        else if (justifyContent == JustifyContent.CENTER) x += free / 2f;
        else if (justifyContent == JustifyContent.SPACE_BETWEEN && n > 1) gap = free / (float) (n - 1);
        else if (justifyContent == JustifyContent.SPACE_AROUND) {
            gap = free / (float) n;
            x += gap / 2;
        }
        for (View v : line) {
            int w = outerWidth(v), h = outerHeight(v), t = top;
            if (alignItems == AlignItems.FLEX_END) t += lineHeight - h;
            else if (alignItems == AlignItems.CENTER) t += (lineHeight - h) / 2;
            layoutDecoratedWithMargins(v, (int) x, t, (int) x + w, t + h);
            x += w + gap;
        }
        return lineHeight;
    }

    private static void remeasure(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    private int outerWidth(View v) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View v) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy);
    }

    private int scrollBy(int dy) {
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        int target = Math.max(0, Math.min(Math.max(0, contentHeight - visible), scrollY + dy));
        int consumed = target - scrollY;
        scrollY = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    /** An item's layout params: flexGrow is its share of a line's spare width. */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        /**
         * The library's LayoutParams also has flexShrink, which defaults to 1, along with
         * alignSelf, order and flexBasisPercent. This stub has only flexGrow, so items never
         * shrink: with NOWRAP, a row wider than the list runs past its right edge, and free space
         * that goes negative is clamped to zero.
         */
        private float flexGrow;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((RecyclerView.LayoutParams) source);
            flexGrow = source.flexGrow;
        }

        public float getFlexGrow() {
            return flexGrow;
        }

        public void setFlexGrow(float flexGrow) {
            this.flexGrow = flexGrow;
        }
    }
}
