/*
 * Exercises the course-filter adapter inside a Robolectric activity. setUp builds three course
 * beans from JSON and a vertical list; layout forces a measure and layout pass so rows exist, and
 * titleAt reads a row's tv text. The first test checks the header offset in binding, the data
 * positions given to click and touch listeners, and a refresh after the test edits its own list.
 * The second test checks that the empty view stands alone with no data and gives way to rows after
 * addData.
 */
package com.fenrevio.pro_adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.MeStudentCourseDataBean;
import com.fenrevio.studentyanketang.adapters.DataXiangQingShaiXuanAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 列表绑定（项目的课程筛选适配器）：数据项、头部、空布局、点击位置（不含头部）。 */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    private Activity activity;
    private RecyclerView recyclerView;
    private List<MeStudentCourseDataBean.DataBean.ListBean> data;
    private DataXiangQingShaiXuanAdapter adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
        data = new ArrayList<>();
        for (String t : new String[]{"高等数学", "线性代数", "概率论"}) {
            // Gson fills only title and leaves the other fields at their defaults, which is enough
            // for rows that show the title.
            data.add(new Gson().fromJson("{\"title\":\"" + t + "\"}", MeStudentCourseDataBean.DataBean.ListBean.class));
        }
        adapter = new DataXiangQingShaiXuanAdapter(data);
    }

    private void layout() {
        // No frame is drawn under Robolectric, so these exact 480x1600 specs force the pass
        // without which getChildAt would find no rows.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 1600);
    }

    private String titleAt(int child) {
        return ((TextView) recyclerView.getChildAt(child).findViewById(R.id.tv)).getText().toString();
    }

    /**
     * Sends a down and, 10 ms later, an up at the child's centre in list coordinates, so item
     * touch listeners see a tap that performClick would bypass.
     */
    private void tap(View child) {
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void bindsItemsBelowHeaderAndReportsDataPositions() {
        TextView header = new TextView(activity);
        header.setText("头部");
        adapter.addHeaderView(header);
        final int[] clicked = {-1};
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                clicked[0] = position;
            }
        });
        final List<Integer> touched = new ArrayList<>();
        recyclerView.addOnItemTouchListener(new com.fenrevio.pro_adapter.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                touched.add(position);
            }
        });
        recyclerView.setAdapter(adapter);
        layout();

        // Three courses plus one header gives 4.
        assertEquals(4, adapter.getItemCount());
        // The header sits inside a container row, so it is found as the first child of list child
        // 0.
        assertSame(header, ((android.view.ViewGroup) recyclerView.getChildAt(0)).getChildAt(0));
        // List child 1 shows data item 0, because the header shifts binding by one.
        assertEquals("高等数学", titleAt(1));
        assertEquals("概率论", titleAt(3));

        recyclerView.getChildAt(2).performClick();
        // Child 2 is the second course, so the listener receives data position 1, not adapter
        // position 2.
        assertEquals(1, clicked[0]);

        // 触摸点击：头部不回调，数据项回调数据下标
        tap(recyclerView.getChildAt(0));
        tap(recyclerView.getChildAt(3));
        assertEquals(1, touched.size());
        // The tap on the header produced no callback, and the tap on child 3, the third course,
        // reported data position 2.
        assertEquals(2, (int) touched.get(0));

        // 调用方改动同一个列表后刷新
        data.remove(0);
        adapter.notifyDataSetChanged();
        layout();
        assertEquals(3, adapter.getItemCount());
        assertEquals("线性代数", titleAt(1));
    }

    @Test
    public void emptyViewOnlyWhileThereIsNoData() {
        List<MeStudentCourseDataBean.DataBean.ListBean> none = new ArrayList<>();
        adapter.setNewData(none);
        TextView header = new TextView(activity);
        adapter.addHeaderView(header);
        TextView empty = new TextView(activity);
        empty.setText("暂无数据");
        adapter.setEmptyView(empty);
        recyclerView.setAdapter(adapter);
        layout();

        // With no data the count is 1 even though a header was added: position 0 is the empty-view
        // item.
        assertEquals(1, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
        assertTrue(empty.isShown());

        // Adding the three courses replaces the empty item: the count becomes the header plus 3,
        // and row 1 shows the first course.
        adapter.addData(data);
        layout();
        assertEquals(4, adapter.getItemCount());
        assertEquals("高等数学", titleAt(1));
    }
}
