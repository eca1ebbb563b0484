/*
 * A row that scrolls its own content sideways to show menu views placed past its right edge.
 * onMeasure gives the first child the full width and gives every later child the content's height,
 * adding their widths into mMenuWidth. onLayout lines the visible children up from left to right.
 * Touch handling turns horizontal drags into scrollX, kept between 0 and mMenuWidth, and on
 * release snaps to fully open or closed. The intercept and touch handlers share mDownX, mLastX and
 * mDragging.
 */
package com.fenrevio.studentyanketang.UiCustView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑显示菜单的列表项（私信列表的“删除”）：第一个子 View 是内容，其后的子 View 是菜单，
 * 依次排在内容右侧。左滑超过菜单宽度一半松手即展开，否则收起。
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * The smallest horizontal travel, in pixels, before a move counts as a swipe and not a tap.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    /**
     * Set once travel passes the slop. On release it decides between snapping and treating the
     * gesture as a tap.
     */
    private boolean mDragging;
    /** 菜单总宽度 */
    private int mMenuWidth;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height comes only from the content child. If that child is GONE, the row and every
        // menu child are measured at height 0.
        int height = 0;
        mMenuWidth = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // 内容占满整行宽度
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                // The content is measured first so the menu children can be given its height
                // exactly.
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                // The sum of all visible menu widths becomes the maximum scroll offset.
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: with content 1080 wide and a menu 200 wide, the menu sits at x 1080..1280.
        // scrollX = 200 shows it fully.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel counts. Past the slop, returning true takes later events
                // from the children. requestDisallowInterceptTouchEvent stops a scrolling parent
                // list from taking the gesture.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, so adding it to scrollX shifts the
                // content left. Example: at scrollX 50, a 30px move left gives 80, clamped to
                // 0..mMenuWidth.
                float dx = mLastX - ev.getX();
                mLastX = ev.getX();
                // The slop is checked here again because, when no child took the down, later moves
                // come straight here without passing through onInterceptTouchEvent.
                if (mDragging || Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    scrollTo((int) Math.max(0, Math.min(mMenuWidth, getScrollX() + dx)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // The threshold is half the menu width, with integer division. With a 200px
                    // menu, releasing at 120 opens and releasing at 90 closes.
                    if (getScrollX() > mMenuWidth / 2) {
                        smoothExpand();
                    } else {
                        quickClose();
                    }
                    return true;
                }
                // A tap while the menu is open only closes it and consumes the event, so the
                // content gets no click.
                if (getScrollX() > 0) {
                    // 展开状态下点击内容先收起
                    quickClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** 展开菜单 */
    private void smoothExpand() {
        // Jumps straight to the fully open offset.
        scrollTo(mMenuWidth, 0);
    }

    /** 收起菜单 */
    private void quickClose() {
        // Jumps straight back to offset 0.
        scrollTo(0, 0);
    }
}
