/*
 * The isDrag flag is the only state in this view. Each startDrag must be paired with an endDrag,
 * or scrolling stays off.
 */
package com.fenrevio.studentyanketang.dragforscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 包着可拖动网格的 ScrollView：网格拖动期间（startDrag 到 endDrag）不拦截触摸，
 * 手指的移动全部交给网格，页面不跟着滚动。
 */
public class DragForScrollView extends ScrollView {

    private boolean isDrag = false;

    public DragForScrollView(Context context) {
        super(context);
    }

    public DragForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * position is ignored here; only the flag changes.
     */
    public void startDrag(int position) {
        isDrag = true;
    }

    public void endDrag(int position) {
        isDrag = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets the touch stream go on to the child grid instead of being claimed
        // for scrolling.
        if (isDrag) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not handling events here means a drag that reaches this view does not move the page.
        if (isDrag) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
