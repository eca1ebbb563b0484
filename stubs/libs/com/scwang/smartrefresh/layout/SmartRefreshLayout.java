// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout, not served for the support library):
// a layout wrapping one content view. Pulling down at the top of the content shows a header; let go past
// its height and the refresh listener runs until finishRefresh(). Pulling up at the end (or, with auto
// load-more on, scrolling to the end) shows a footer and runs the load-more listener until finishLoadmore().
// setEnableRefresh/setEnableLoadmore/setEnableAutoLoadmore switch each gesture on or off.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Header and footer here are fixed text bars built by the layout itself, and pulls are seen only
 * through its own touch interception; the library also accepts custom headers and footers (as XML
 * children or through setRefreshHeader and setRefreshFooter) and takes part in nested scrolling,
 * and this stub does neither.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, ViewTreeObserver.OnScrollChangedListener {
    private static final int IDLE = 0, PULL_REFRESH = 1, PULL_LOAD = 2, REFRESHING = 3, LOADING = 4;

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private int state = IDLE;
    private float downY;
    private boolean wasAtEnd;
    /** A RecyclerView in the content reports its scrolls here (ViewTreeObserver reports only when drawn). */
    private RecyclerView watchedList;
    private final RecyclerView.OnScrollListener listWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            checkAutoLoadmore();
        }
    };
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = bar(context, "下拉刷新");
        footer = bar(context, "上拉加载更多");
        addView(header);
        addView(footer);
    }

    private static TextView bar(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setText(text);
        return tv;
    }

    /** The wrapped content: the one child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) return v;
        }
        return null;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == REFRESHING || state == PULL_REFRESH) {
            state = IDLE;
            header.setText("刷新完成");
            animateTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (state == LOADING || state == PULL_LOAD) {
            state = IDLE;
            footer.setText("加载完成");
            animateTo(0);
        }
        return this;
    }

    private void startRefresh() {
        state = REFRESHING;
        header.setText("正在刷新...");
        animateTo(-barHeight);
        if (refreshListener != null) refreshListener.onRefresh(this);
        else finishRefresh();
    }

    private void startLoadmore() {
        state = LOADING;
        footer.setText("正在加载...");
        animateTo(barHeight);
        if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
        else finishLoadmore();
    }

    private void animateTo(int y) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(getScrollY(), y).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                scrollTo(0, (Integer) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Whether v, or a view inside it, can still scroll in direction dir (negative = towards the top). */
    private static boolean canScroll(View v, int dir) {
        if (v.canScrollVertically(dir)) return true;
        if (v.canScrollVertically(-dir) || !(v instanceof ViewGroup)) return false;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.getVisibility() == VISIBLE && canScroll(c, dir)) return true;
        }
        return false;
    }

    /** Starts a pull when the finger has moved dy past the slop and the content is at that edge. */
    private boolean beginPull(float dy) {
        View content = content();
        if (state != IDLE || content == null) return false;
        if (dy > touchSlop && enableRefresh && !canScroll(content, -1)) {
            state = PULL_REFRESH;
            header.setText("下拉刷新");
        } else if (dy < -touchSlop && enableLoadmore && !canScroll(content, 1)) {
            state = PULL_LOAD;
            footer.setText("上拉加载更多");
        } else {
            return false;
        }
        if (animator != null) animator.cancel();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            return false;
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && beginPull(e.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) beginPull(dy);
                if (state == PULL_REFRESH) {
                    scrollTo(0, -(int) Math.max(0, dy / 2));
                    header.setText(-getScrollY() >= barHeight ? "释放立即刷新" : "下拉刷新");
                } else if (state == PULL_LOAD) {
                    scrollTo(0, (int) Math.max(0, -dy / 2));
                    footer.setText(getScrollY() >= barHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_REFRESH) {
                    if (-getScrollY() >= barHeight) startRefresh();
                    else finishRefresh();
                } else if (state == PULL_LOAD) {
                    if (getScrollY() >= barHeight) startLoadmore();
                    else finishLoadmore();
                }
                return true;
        }
        return super.onTouchEvent(e);
    }

    /** Auto load-more: runs when the content scrolls and arrives at its end (once per arrival). */
    private void checkAutoLoadmore() {
        View content = content();
        boolean atEnd = content != null && canScroll(content, -1) && !canScroll(content, 1);
        if (atEnd && !wasAtEnd && state == IDLE && getScrollY() == 0 && enableLoadmore && enableAutoLoadmore
                && loadmoreListener != null) {
            startLoadmore();
        }
        wasAtEnd = atEnd;
    }

    @Override
    public void onScrollChanged() {
        checkAutoLoadmore();
    }

    /** The first RecyclerView in v's tree, or null. */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(this);
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int w = 0, h = 0;
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            w = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            h = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        w = resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        h = resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int barW = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        int barH = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        header.measure(barW, barH);
        footer.measure(barW, barH);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        View content = content();
        RecyclerView list = content == null ? null : findList(content);
        if (list != watchedList) {
            if (watchedList != null) watchedList.removeOnScrollListener(listWatcher);
            watchedList = list;
            if (list != null) list.addOnScrollListener(listWatcher);
        }
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin, top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        header.layout(0, -barHeight, w, 0);
        footer.layout(0, h, w, h + barHeight);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
