/*
 * Binds a list of sub-replies shown under one comment. Each row shows either "sender 回复
 * receiver：content" or the content alone. The last row also shows a 收起回复 button. Data is replaced
 * through update. Taps on the collapse button, the sender name and the receiver name go to one
 * OnPickUpListener, which must be set first. The name passed to the constructor is stored in a
 * final field.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.beans.ReReplyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复列表的适配器
 */
public class MyReplyRecyclerAdapter extends RecyclerView.Adapter<MyReplyRecyclerAdapter.MyViewHolder> {

    /**
     * This list belongs to the adapter and is filled only by update. Listener callbacks receive
     * this same list object.
     */
    private List<ReReplyBean.DataBean> arrayList = new ArrayList<>();
    private Context context;
    private final String name;
    private LayoutInflater layoutInflater;
    // 构造方法
    public MyReplyRecyclerAdapter(Context context, String name) {
        this.context = context;
        this.name = name;
        layoutInflater = LayoutInflater.from(context);
    }

    // 传递数据
    public void update(List<ReReplyBean.DataBean> arrayList) {
        // Replaces the contents without notifying. The caller must refresh the adapter afterwards.
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.reply_child_detils_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Names are shown only when both the sender's and the receiver's nicknames are
        // non-empty; otherwise they are cleared and only the content is set.
        if (!TextUtils.isEmpty(arrayList.get(position).getNickname()) && !TextUtils.isEmpty(arrayList.get(position).getToNickname())) {
            // 显示回复双方和回复内容
            holder.tv_reply_to.setVisibility(View.VISIBLE);
            // The sender name, the grey " 回复 " connector and "receiver：" together form the prefix
            // in front of the content.
            holder.tv_reply_from.setText(arrayList.get(position).getNickname());
            holder.tv_center.setTextColor(Color.parseColor("#666666"));
            holder.tv_center.setText(" 回复 ");
            holder.tv_reply_to.setText(arrayList.get(position).getToNickname() + "：");
            holder.tv_content.setText(arrayList.get(position).getContent());
        } else {
            // With either name missing, all three label texts are cleared, so a recycled row shows
            // no old names.
            holder.tv_reply_from.setText("");
            holder.tv_center.setText("");
            holder.tv_reply_to.setText("");
            holder.tv_content.setText(arrayList.get(position).getContent());
        }

        // 只在最后一条显示收起回复
        if (position == arrayList.size() - 1) {
            // Only the row at size − 1 shows the collapse button. With 3 replies only position 2
            // shows it, and rows 0 and 1 hide it. The else branch also resets recycled rows.
            holder.tv_pack_up.setVisibility(View.VISIBLE);
        } else {
            holder.tv_pack_up.setVisibility(View.GONE);
        }

        // 收起回复按钮
        holder.tv_pack_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnPickUpListener must be called before any
                // tap.
                onPickUpListener.onPickUpClick();
            }
        });

        holder.tv_reply_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the whole list and the position captured when the row was bound. The
                // listener reads the item itself.
                onPickUpListener.onReplyFromClick(arrayList, position);
            }
        });

        holder.tv_reply_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same as the sender callback, but for the receiver name.
                onPickUpListener.onReplyToClick(arrayList, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is never null, so this is its size. An empty update gives no rows and no
        // collapse button.
        return arrayList != null ? arrayList.size() : 0;
    }

    // 内部类
    class MyViewHolder extends RecyclerView.ViewHolder {

        // 子项控件
        public TextView tv_content, tv_pack_up, tv_reply_from, tv_center, tv_reply_to;

        /**
         * Each view is looked up once per holder and reused across binds.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_pack_up = itemView.findViewById(R.id.tv_pack_up);

            tv_reply_from = itemView.findViewById(R.id.tv_reply_from);
            tv_center = itemView.findViewById(R.id.tv_center);
            tv_reply_to = itemView.findViewById(R.id.tv_reply_to);
        }
    }

    /**
     * 点击收起回复按钮
     */
    private OnPickUpListener onPickUpListener;

    public void setOnPickUpListener(OnPickUpListener onPickUpListener) {
        // The same listener handles the collapse, sender and receiver taps for every row.
        this.onPickUpListener = onPickUpListener;
    }

    /**
     * 接口
     */
    public interface OnPickUpListener {
        /**
         * Fired by the collapse button, which appears only on the last row.
         */
        void onPickUpClick();

        // 点击聊天内容的From人
        void onReplyFromClick(List<ReReplyBean.DataBean> arrayList, int position);

        // 点击聊天内容的To人
        void onReplyToClick(List<ReReplyBean.DataBean> arrayList, int position);
    }
}
