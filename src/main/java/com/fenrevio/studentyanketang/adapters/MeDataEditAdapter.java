/*
 * Backs the editable, drag-reorderable list of the user's chosen menu entries. An edit flag,
 * switched by setEdit and endEdit, decides whether each row shows its delete button and which
 * background its name gets. Deleting and reordering change the held list in place and save it
 * through the application under the key "UsersTemp". A delete also reports the entry and its
 * position to the owning activity before removing it.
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
import com.fenrevio.studentyanketang.UiActivity.MeDataEditActivity;
import com.fenrevio.studentyanketang.UiBase.BaseApplication;
import com.fenrevio.studentyanketang.beans.FindMineTableBean;
import com.fenrevio.studentyanketang.dragforscroll.DragAdapterInterface;

import java.io.Serializable;
import java.util.List;

public class MeDataEditAdapter extends BaseAdapter implements DragAdapterInterface {

    private List<FindMineTableBean.MessageBean> datas;
    private BaseApplication appContext;
    private MeDataEditActivity context;
    private boolean IsEdit = false;
    private final Context mContext;

    /**
     * The list passed in is held, not copied, so later changes made here are seen by the caller
     * and saved from that same object.
     */
    public MeDataEditAdapter(MeDataEditActivity context, Context mContext, BaseApplication appContext, List<FindMineTableBean.MessageBean> datas) {
        this.context = context;
        this.mContext = mContext;
        this.appContext = appContext;
        this.datas = datas;
    }

    /**
     * Empties and refills the held list without notifying the view. Passing in that same list
     * would clear it before copying, leaving it empty.
     */
    public void setDatas(List<FindMineTableBean.MessageBean> list) {
        datas.clear();
        datas.addAll(list);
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
        return position;
    }

    class Holder {
        public TextView nameTv;
        public View container;
        public RelativeLayout deleteImg;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item , null);
            holder.deleteImg = (RelativeLayout) convertView.findViewById(R.id.delete_img);
            holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.container = convertView.findViewById(R.id.item_container);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        FindMineTableBean.MessageBean juese = datas.get(position);
        // Rows are rebound on each edit toggle because setEdit and endEdit call
        // notifyDataSetChanged, so visibility and background follow the flag.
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
                    appContext.saveObject((Serializable) datas,"UsersTemp");
                }
            });
        }

        // Attached on every bind, it checks the flag at click time, so a recycled row that was
        // bound in edit mode does nothing once editing ends. The activity is told first, while the
        // entry is still at that position, and only then is the list changed and saved.
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsEdit) {
                    context.DelMeun(datas.get(position), position);
                    datas.remove(position);
                    appContext.saveObject((Serializable) datas,"UsersTemp");
                }
            }
        });

        holder.nameTv.setText(juese.getName());
        holder.container.setBackgroundColor(Color.WHITE);
        return convertView;
    }

    @Override
    public void reOrder(int startPosition, int newPosition) {
        // A target at or past the end is ignored. For example, moving 0 to 2 in [A, B, C] removes
        // A to give [B, C], then inserts at 2 to give [B, C, A]. The new order is saved before the
        // view refreshes.
        if (newPosition < datas.size()) {
            FindMineTableBean.MessageBean temp = datas.remove(startPosition);
            datas.add(newPosition, temp);
            appContext.saveObject((Serializable) datas,"UsersTemp");
            notifyDataSetChanged();
        }
    }

    public void setEdit() {
        IsEdit = true;
        notifyDataSetChanged();
    }

    public void getDatas() {
        for (FindMineTableBean.MessageBean str : datas) {

        }
    }

    public void endEdit() {
        IsEdit = false;
        notifyDataSetChanged();
    }

    public boolean getEditStatue() {
        return IsEdit;
    }

}
