/*
 * Shows a list of available menu entries from which the user picks ones to add. The edit flag is
 * fixed when the adapter is built. In edit mode each entry shows an add or selected icon and a
 * matching background from its select flag, and tapping an unselected entry hands it to
 * FindFragment.AddMenu. Outside edit mode the entries only show their name on the plain
 * background.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiFragment.find.FindFragment;
import com.fenrevio.studentyanketang.beans.FindMineTableBean;

import java.util.List;

public class MenuChildAdapter extends BaseAdapter {

    private Context context;
    private boolean IsEdit = false;
    private List<FindMineTableBean.MessageBean> menuList;

    /**
     * IsEdit has no setter, so switching modes needs a new adapter.
     */
    public MenuChildAdapter(Context context, List<FindMineTableBean.MessageBean> menuList, boolean IsEdit) {
        this.context = context;
        this.menuList = menuList;
        this.IsEdit = IsEdit;
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.items_cate_child, null);
            hodler = new ViewHodler();
            hodler.tv_item_cate_child_name = (TextView) convertView.findViewById(R.id.tv_item_cate_child_name);
            hodler.deleteImg = (RelativeLayout) convertView.findViewById(R.id.delete_img);
            hodler.image_dele_add = (ImageView) convertView.findViewById(R.id.image_dele_add);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }

        final FindMineTableBean.MessageBean messageBean = menuList.get(position);
        // The delete button is hidden in both modes; only the add or selected icon depends on the
        // entry's state.
        if (IsEdit) {
            hodler.deleteImg.setVisibility(View.GONE);
            if (messageBean.isSelect()) {
                hodler.image_dele_add.setImageResource(R.mipmap.menu_select);
            } else {
                hodler.image_dele_add.setImageResource(R.mipmap.menu_add);
            }
        } else {
            hodler.deleteImg.setVisibility(View.GONE);
        }
        if (IsEdit) {
            if (messageBean.isSelect()) {
                hodler.tv_item_cate_child_name.setBackgroundResource(R.drawable.manager_menu_bg_sel);
            } else {
                hodler.tv_item_cate_child_name.setBackgroundResource(R.drawable.manager_menu_bg);
            }
        } else {
            hodler.tv_item_cate_child_name.setBackgroundResource(R.drawable.manager_menu_bg);
        }

        // The entry is captured on each bind, so the listener acts on the entry this row currently
        // shows. Taps outside edit mode, or on an already selected entry, do nothing, and this
        // adapter does not change the select flag itself.
        hodler.tv_item_cate_child_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsEdit) {
                    if (!messageBean.isSelect())
                        FindFragment.AddMenu(messageBean);
                }
            }
        });


        hodler.tv_item_cate_child_name.setText(messageBean.getName());
        return convertView;
    }

    /**
     * Kept in the row's tag so a recycled row reuses its views without looking them up again.
     */
    private class ViewHodler {
        private TextView tv_item_cate_child_name;
        private RelativeLayout deleteImg;
        private ImageView image_dele_add;

    }

}
