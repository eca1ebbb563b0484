/*
 * Reuses the tag grid's list and layout but replaces getView, so each cell also carries an
 * add/selected icon and a click handler on the name. The display depends on IsEdit. Outside edit
 * mode every cell looks unselected and the icon is hidden; in edit mode the selection shows
 * through both the icon and the background. setEdit is the only switch in this class, and it only
 * turns edit mode on.
 */
package com.fenrevio.studentyanketang.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.MeDataEditActivity;
import com.fenrevio.studentyanketang.beans.FindMineTableBean;

import java.util.List;

/**
 * 编辑资料页的推荐标签网格（与发布页的标签网格同一布局）。编辑状态下每格显示添加/已选图标，
 * 点击未选中的标签交给 MeDataEditActivity.AddMenu 加入“我的标签”。
 */
public class MeDataEditTuiJianAdapter extends FindShareTabAdapter {

    private boolean IsEdit = false;

    public MeDataEditTuiJianAdapter(Activity context, List<FindMineTableBean.MessageBean> menuList) {
        super(context, menuList);
    }

    /** 进入编辑状态并刷新 */
    public void setEdit() {
        IsEdit = true;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.items_cate_child, parent, false);
            hodler = new ViewHodler();
            hodler.name = (TextView) convertView.findViewById(R.id.tv_item_cate_child_name);
            hodler.image_dele_add = (ImageView) convertView.findViewById(R.id.image_dele_add);
            // The delete icon is never used here, so it is hidden once when the cell is inflated.
            convertView.findViewById(R.id.delete_img).setVisibility(View.GONE);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        final FindMineTableBean.MessageBean messageBean = menuList.get(position);
        hodler.name.setText(messageBean.getName());
        if (IsEdit) {
            hodler.image_dele_add.setVisibility(View.VISIBLE);
            hodler.image_dele_add.setImageResource(messageBean.isSelect() ? R.mipmap.menu_select : R.mipmap.menu_add);
            hodler.name.setBackgroundResource(messageBean.isSelect() ? R.drawable.manager_menu_bg_sel : R.drawable.manager_menu_bg);
        } else {
            hodler.image_dele_add.setVisibility(View.GONE);
            hodler.name.setBackgroundResource(R.drawable.manager_menu_bg);
        }
        // The listener is replaced on every bind, so it holds the bean for this position and not
        // one from an earlier use of the recycled cell.
        hodler.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 编辑状态下只添加未选中的标签
                if (IsEdit && !messageBean.isSelect()) {
                    // The adapter does not change isSelect itself; the cell's look changes only
                    // when the adapter is refreshed.
                    MeDataEditActivity.AddMenu(messageBean);
                }
            }
        });
        return convertView;
    }

    private static class ViewHodler {
        TextView name;
        ImageView image_dele_add;
    }
}
