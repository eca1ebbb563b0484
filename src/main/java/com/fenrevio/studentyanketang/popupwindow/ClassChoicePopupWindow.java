/*
 * Builds a bottom course picker entirely in code: a bar whose two buttons share one click handler,
 * and a fixed-height list whose item taps are passed to the adapter's getP. The handler later
 * reads the selection back from the adapter's position field and turns it into a callback.
 * getListData refills the list the adapter was constructed with, in place, so the popup's list and
 * the adapter stay tied to one instance. The dismiss listener only restores the window's alpha and
 * does no dimming itself.
 */
package com.fenrevio.studentyanketang.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.MeStudentCourseDataBean;
import com.fenrevio.studentyanketang.adapters.DataXiangQingShaiXuanAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * “我的数据”页选择课程的底部弹窗：上方“取消”“确定”，下方课程列表（点击选中）。
 * 点“取消”或“确定”都回调 SubClickListener（view 为被点的按钮），
 * “确定”时带上所选课程的 id 和标题；未选课程时 id 为空、标题为“全部课程”（即全部课程的数据）。
 * 弹窗关闭时恢复页面的透明度。界面在代码中生成。
 */
public class ClassChoicePopupWindow extends PopupWindow {

    /**
     * Title sent with an empty id for cancel, and for confirm when no course in range is selected.
     */
    private static final String ALL_COURSE = "全部课程";

    public interface SubClickListener {
        /**
         * The second argument carries the course id and the third its title, as onButtonClick
         * passes them.
         */
        void OntopicClickListener(View view, String title, String tester);
    }

    private final Activity mActivity;
    /**
     * Never reassigned: the adapter is built on this instance, and getListData clears and refills
     * it rather than replacing it.
     */
    private final List<MeStudentCourseDataBean.DataBean.ListBean> mList = new ArrayList<>();
    private final DataXiangQingShaiXuanAdapter mAdapter;
    /**
     * Null until setSbuListener is called; button clicks are ignored while it is null.
     */
    private SubClickListener sbuListener;

    public ClassChoicePopupWindow(final Activity activity) {
        super(activity);
        this.mActivity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        // 14 dp in pixels, used as padding on all four sides of each button; for example, density
        // 3 gives 42 px.
        int pad = (int) (14 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(R.id.tv_cancle, "取消", Color.rgb(153, 153, 153), pad);
        TextView title = new TextView(activity);
        title.setText("选择课程");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.rgb(51, 51, 51));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView sure = button(R.id.tv_sure, "确定", Color.rgb(0, 174, 139), pad);
        bar.addView(cancel);
        // Zero width with weight 1 makes the title take all the space left between the two
        // buttons.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);

        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new DataXiangQingShaiXuanAdapter(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records the tapped position; nothing reaches the listener until a button is
                // pressed.
                mAdapter.getP(position);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Fixes the list at two fifths of the screen height, for example 768 px on a 1920 px
        // screen, so longer lists scroll inside it.
        int listHeight = activity.getResources().getDisplayMetrics().heightPixels * 2 / 5;
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the background drawable, let a back press
        // or a touch outside close the popup, which then runs the dismiss listener.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // 打开时页面被调暗，关闭时恢复
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().setAttributes(lp);
            }
        });
    }

    private TextView button(int id, String text, int color, int pad) {
        TextView tv = new TextView(mActivity);
        // This id is what onButtonClick compares against to tell confirm from cancel.
        tv.setId(id);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v);
            }
        });
        return tv;
    }

    private void onButtonClick(View v) {
        if (sbuListener == null) {
            return;
        }
        int selected = mAdapter.position;
        // The range check turns an unset or stale selection into the all-courses result. For
        // example, with 3 courses, position 1 sends the second course's id and title, while -1 or
        // 3 sends "" and 全部课程.
        if (v.getId() == R.id.tv_sure && selected >= 0 && selected < mList.size()) {
            MeStudentCourseDataBean.DataBean.ListBean course = mList.get(selected);
            sbuListener.OntopicClickListener(v, course.getId(), course.getTitle());
        } else {
            sbuListener.OntopicClickListener(v, "", ALL_COURSE);
        }
    }

    public void setSbuListener(SubClickListener sbuListener) {
        this.sbuListener = sbuListener;
    }

    /** 课程列表（替换原有内容，清除选中） */
    public void getListData(List<MeStudentCourseDataBean.DataBean.ListBean> list) {
        // A null list leaves the popup empty rather than failing.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // Passes -1 after refilling; the confirm handler treats any position outside the list as
        // no choice.
        mAdapter.getP(-1);
    }
}
