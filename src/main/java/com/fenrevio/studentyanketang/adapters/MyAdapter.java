/*
 * Backs a draggable grid of menu tabs with a plain BaseAdapter over a list it shares with its
 * caller. getView inflates or reuses view_item rows and switches each row between the normal and
 * edit look according to IsEdit, which setEdit and endEdit toggle before refreshing. In edit mode,
 * tapping a row's delete area tells FindFragment through DelMeun, removes the entry and saves the
 * remaining list under "UsersTemp". reOrder, reached through DragAdapterInterface, moves an entry
 * and saves the new order the same way.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseApplication;
import com.fenrevio.studentyanketang.UiFragment.find.FindFragment;
import com.fenrevio.studentyanketang.beans.FindMineTableBean;
import com.fenrevio.studentyanketang.dragforscroll.DragAdapterInterface;

import java.io.Serializable;
import java.util.List;

public class MyAdapter extends BaseAdapter implements DragAdapterInterface {
    private final Context mContext;
    private BaseApplication appContext;
    private List<FindMineTableBean.MessageBean> datas;
    private FindFragment context;
    private boolean IsEdit = false;
    /**
     * The list is stored by reference, so the caller and this adapter share the same entries.
     */
    public MyAdapter(FindFragment context, Context mContext, BaseApplication appContext, List<FindMineTableBean.MessageBean> datas) {
        this.context = context;
        this.mContext = mContext;
        this.appContext = appContext;
        this.datas = datas;
    }
    /**
     * Refills the existing list in place rather than swapping the reference. It does not call
     * notifyDataSetChanged, so the caller must refresh the view.
     */
    public void setDatas(List<FindMineTableBean.MessageBean> listdata) {
        datas.clear();
        datas.addAll(listdata);
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public FindMineTableBean.MessageBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever entries are reordered or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        final FindMineTableBean.MessageBean bean = datas.get(position);
        // A new row stores its views in a Holder tag, and a recycled row reads them back instead
        // of searching the layout again.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item, null);
            holder.deleteImg = (RelativeLayout) convertView.findViewById(R.id.delete_img);
            holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.container = convertView.findViewById(R.id.item_container);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Visibility and background are set on every bind because a recycled row may still show
        // the other mode.
        if (IsEdit) {
            holder.deleteImg.setVisibility(View.VISIBLE);
            holder.nameTv.setBackgroundResource(R.drawable.table_bg_one);
        } else {
            holder.deleteImg.setVisibility(View.GONE);
            holder.nameTv.setBackgroundResource(R.drawable.manager_menu_bg);
        }
        if (IsEdit) {
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.DelMeun(datas.get(position), position);
                    datas.remove(position);
                    appContext.saveObject((Serializable) datas, "UsersTemp");
                }
            });
        }
        // This listener replaces any set just above. It checks IsEdit at tap time, so a tap
        // outside edit mode does nothing.
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsEdit) {
                    // The fragment is told before the removal so that it still receives the bean
                    // at that position. Removal here does not refresh the view.
                    context.DelMeun(datas.get(position), position);
                    datas.remove(position);
                    // saveObject takes a Serializable, so the cast throws ClassCastException if
                    // the list implementation is not serializable.
                    appContext.saveObject((Serializable) datas, "UsersTemp");
                }
            }
        });
        holder.nameTv.setText(bean.getName());
        holder.container.setBackgroundColor(Color.WHITE);
        return convertView;
    }

    @Override
    public void reOrder(int from, int to) {
        // A target at or past the end is ignored. With 5 entries, moving from 1 to 3 removes entry
        // 1 and reinserts it at index 3 of the shortened list, then saves and refreshes.
        if (to < datas.size()) {
            FindMineTableBean.MessageBean data = datas.remove(from);
            datas.add(to, data);
            appContext.saveObject((Serializable) datas, "UsersTemp");
            notifyDataSetChanged();
        }
    }

    /**
     * Turns on edit mode and rebinds every row so the delete areas appear.
     */
    public void setEdit() {
        IsEdit = true;
        notifyDataSetChanged();
    }

    public void getDatas() {
        for (FindMineTableBean.MessageBean item: datas) {
        }
    }

    class Holder {
        public RelativeLayout deleteImg;
        public TextView nameTv;
        public View container;
    }


    /**
     * Leaves edit mode and rebinds so rows return to the normal look.
     */
    public void endEdit() {
        IsEdit = false;
        notifyDataSetChanged();
    }

    public boolean getEditStatue() {
        return IsEdit;
    }


}
