/*
 * Backs an ExpandableListView with at most one group, whose title is a fixed text and whose single
 * child is a four-column MyGridView over the whole tag list. Views are built in code and reused
 * when the recycled view has the right class. The edit flag lives here, but MenuChildAdapter takes
 * it at construction. For that reason setEdit and endEdit refresh the list, and each getChildView
 * call builds a new child adapter with the current flag.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiCustView.MyGridView;
import com.fenrevio.studentyanketang.UiFragment.find.FindFragment;
import com.fenrevio.studentyanketang.beans.FindMineTableBean;

import java.util.List;

/**
 * 发现页标签管理中的“推荐标签”（ExpandableListView 的适配器）：
 * 一个分组，分组下一行是展开全部的标签网格（MenuChildAdapter）。
 * setEdit/endEdit 切换编辑状态，编辑状态下点击未选中的标签加入“我的标签”（FindFragment.AddMenu）。
 * 分组标题和网格在代码中生成。
 */
public class MenuParentAdapter extends BaseExpandableListAdapter {

    private static final String GROUP_TITLE = "推荐标签";

    private final BaseActivity context;
    private final List<FindMineTableBean.MessageBean> menuList;
    private boolean IsEdit = false;

    public MenuParentAdapter(FindFragment fragment, BaseActivity context, List<FindMineTableBean.MessageBean> menuList) {
        this.context = context;
        this.menuList = menuList;
    }

    public void setEdit() {
        IsEdit = true;
        notifyDataSetChanged();
    }

    public void endEdit() {
        IsEdit = false;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null or empty list hides the group entirely; otherwise there is exactly one group with
        // one child row.
        return menuList == null || menuList.isEmpty() ? 0 : 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return GROUP_TITLE;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The one child stands for the whole list, so the list itself is returned.
        return menuList;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Only a TextView can be reused; any other convertView is ignored and a new title is
        // built. Padding, size, color and text are set every time.
        TextView title = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = dp(12);
        title.setPadding(pad, pad, pad, pad / 2);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(Color.rgb(51, 51, 51));
        title.setText(GROUP_TITLE);
        return title;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MyGridView grid = convertView instanceof MyGridView ? (MyGridView) convertView : new MyGridView(context);
        grid.setNumColumns(4);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setVerticalSpacing(dp(8));
        grid.setHorizontalSpacing(dp(8));
        grid.setPadding(dp(12), 0, dp(12), dp(12));
        // 不另设布局参数：列表复用网格时靠它自己的参数把网格重新挂回窗口，换成新参数的网格收不到点击
        // 编辑状态在创建子适配器时确定，所以每次都按当前状态重建
        grid.setAdapter(new MenuChildAdapter(context, menuList, IsEdit));
        return grid;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so taps are left to the grid's own cells.
        return false;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 12 dp at density 2.75 gives 33.5, stored as 33.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
