/*
 * Binds a list of tag beans to grid cells, inflating the shared category-cell layout once per cell
 * and caching its name view in a holder. Each bind reads isSelect again, so after the page toggles
 * a bean the grid only needs notifyDataSetChanged. The list is kept by reference, and the fields
 * are protected so MeDataEditTuiJianAdapter can reuse them.
 */
package com.fenrevio.studentyanketang.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.beans.FindMineTableBean;

import java.util.List;

/**
 * 发布动态时选择标签的网格：每格一个标签名，已选中（isSelect）的高亮。
 * 选中/取消由所在页面的 onItemClick 处理，这里只负责显示。
 */
public class FindShareTabAdapter extends BaseAdapter {

    protected final Activity context;
    protected final List<FindMineTableBean.MessageBean> menuList;

    public FindShareTabAdapter(Activity context, List<FindMineTableBean.MessageBean> menuList) {
        this.context = context;
        this.menuList = menuList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells and binds none.
        return menuList == null ? 0 : menuList.size();
    }

    @Override
    public FindMineTableBean.MessageBean getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TabHolder holder;
        if (convertView == null) {
            // 与标签管理的分类格子共用一个布局，只用其中的名称；删除/添加图标不显示
            convertView = LayoutInflater.from(context).inflate(R.layout.items_cate_child, parent, false);
            holder = new TabHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_cate_child_name);
            convertView.findViewById(R.id.delete_img).setVisibility(View.GONE);
            convertView.findViewById(R.id.image_dele_add).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (TabHolder) convertView.getTag();
        }
        FindMineTableBean.MessageBean bean = menuList.get(position);
        holder.name.setText(bean.getName());
        // Both branches set a background, so a recycled cell never keeps the highlight of the tag
        // it showed before.
        holder.name.setBackgroundResource(bean.isSelect() ? R.drawable.manager_menu_bg_sel : R.drawable.manager_menu_bg);
        return convertView;
    }

    private static class TabHolder {
        TextView name;
    }
}
