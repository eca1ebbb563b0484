/*
 * Checks drag reordering in a grid of four tags inside a scroll view, run under Robolectric. A
 * press on the first cell, a drag start, a move to the last cell and a release must reorder the
 * shared tag list and report the start and end positions to the callback. The scroll view must not
 * intercept the move, and the grid must leave drag mode afterwards. A drag start at a position
 * beyond the items must do nothing.
 */
package com.fenrevio.studentyanketang.dragforscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenrevio.studentyanketang.UiBase.BaseApplication;
import com.fenrevio.studentyanketang.adapters.MyAdapter;
import com.fenrevio.studentyanketang.beans.FindMineTableBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 拖动排序：长按开始拖动后手指经过的格子依次与被拖的标签交换，松手结束；拖动中外层不滚动。 */
@RunWith(RobolectricTestRunner.class)
public class DragGridViewTest {

    @Test
    public void dragReordersTheTagsAndBlocksTheScrollView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<FindMineTableBean.MessageBean> tags = new ArrayList<>();
        for (String name : new String[]{"A", "B", "C", "D"}) {
            tags.add(new Gson().fromJson("{\"id\":\"" + name + "\",\"name\":\"" + name + "\"}", FindMineTableBean.MessageBean.class));
        }
        MyAdapter adapter = new MyAdapter(null, activity, (BaseApplication) activity.getApplication(), tags);
        final DragForScrollView scrollView = new DragForScrollView(activity);
        final DragGridView grid = new DragGridView(activity);
        // Four columns in the 400 px width laid out below give cells about 100 px wide, so x = 50
        // lies in the first cell and x = 350 in the fourth.
        grid.setNumColumns(4);
        grid.setAdapter(adapter);
        scrollView.addView(grid);
        activity.setContentView(scrollView);
        final List<String> calls = new ArrayList<>();
        grid.setDragCallback(new DragCallback() {
            @Override
            public void startDrag(int position) {
                calls.add("start" + position);
                scrollView.startDrag(position);
            }

            @Override
            public void endDrag(int position) {
                calls.add("end" + position);
                scrollView.endDrag(position);
            }
        });
        // Measuring and laying out by hand creates the grid's child views, which getChildAt(0)
        // needs.
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 400, 800);

        View first = grid.getChildAt(0);
        float y = first.getTop() + first.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        grid.startDrag(0);   // 页面在长按回调里调用
        MotionEvent move = MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 350, y, 0);
        assertFalse(scrollView.onInterceptTouchEvent(move));
        grid.dispatchTouchEvent(move);
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 350, y, 0));

        // A, B, C, D becomes B, C, D, A: A ends at position 3, and each tag it passed moves back
        // by one.
        assertEquals("B", tags.get(0).getId());
        assertEquals("D", tags.get(2).getId());
        assertEquals("A", tags.get(3).getId());
        // The callback hears the drag start at the pressed position 0 and its end at the final
        // position 3.
        assertEquals("[start0, end3]", calls.toString());
        assertFalse(grid.isDrag());

        // 网格外的位置不开始拖动
        grid.startDrag(9);
        assertFalse(grid.isDrag());
        assertTrue(calls.size() == 2);
    }
}
