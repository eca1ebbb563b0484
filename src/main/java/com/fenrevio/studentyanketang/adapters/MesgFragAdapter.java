package com.fenrevio.studentyanketang.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.PrivateSiXinListBean;
import com.fenrevio.studentyanketang.UiCustView.SwipeMenuLayout;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.text.ParseException;
import java.util.List;

/**
 * Lists private-message conversations. Each row shows the name, unread badge, latest time, a
 * preview and the avatar. Swipe-delete and row taps go to onSwipeListener.
 */
public class MesgFragAdapter extends RecyclerView.Adapter<MesgFragAdapter.MesgHolder> {
    private Activity mContext;
    private List<PrivateSiXinListBean.DataBean> mEmConversations;
    private onSwipeListener mOnSwipeListener;

    public interface onSwipeListener {
        void onDel(int pos, SwipeMenuLayout mSwipeMenuLayout);

        void onItem(int pos, SwipeMenuLayout mSwipeMenuLayout);
    }

    public MesgFragAdapter(Activity contex, List<PrivateSiXinListBean.DataBean> data) {
        mContext = contex;
        mEmConversations = data;
    }

    @Override
    public MesgHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the layout params of the item root are not applied.
        MesgHolder mesgHolder = new MesgHolder(View.inflate(mContext, R.layout.private_letter_items, null));
        return mesgHolder;
    }

    @Override
    public void onBindViewHolder(MesgHolder holder, int position) {
        holder.bindData(position);
    }

    //设置条目数
    @Override
    public int getItemCount() {
        return mEmConversations.size();
    }

    class MesgHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_new_content, tv_news_item_num, tv_new_tiem;
        ImageView ivHead;
        private final TextView mDeleteTv;
        LinearLayout ll;

        public MesgHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_news_item_num = (TextView) itemView.findViewById(R.id.tv_news_item_num);
            tv_new_tiem = (TextView) itemView.findViewById(R.id.tv_new_tiem);
            tv_new_content = (TextView) itemView.findViewById(R.id.tv_new_content);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            mDeleteTv = (TextView) itemView.findViewById(R.id.ease_mesg_item_swip_delete_tv);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }

        public void bindData(final int position) {
            //设置未读数
            if (!TextUtils.isEmpty(mEmConversations.get(position).getUnreadNum())) {
                if (Integer.parseInt(mEmConversations.get(position).getUnreadNum()) > 0) {
                    tv_news_item_num.setVisibility(View.VISIBLE);
                    tv_news_item_num.setText(mEmConversations.get(position).getUnreadNum());
                } else {
                    tv_news_item_num.setVisibility(View.GONE);
                }

            }
            //设置时间
            try {
                // Messages from today show the time of day and older ones show the date. On a
                // ParseException the time text keeps whatever it held before.
                if (DateUtils.IsToday(DateUtils.timeslash(mEmConversations.get(position).getLatestMessageTime()))) {
                    tv_new_tiem.setText(DateUtils.timeMinute(mEmConversations.get(position).getLatestMessageTime()));
                } else {
                    tv_new_tiem.setText(DateUtils.timedate(mEmConversations.get(position).getLatestMessageTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //名称
            if (TextUtils.isEmpty(mEmConversations.get(position).getFrom_truename())) {
                tv_name.setText(mEmConversations.get(position).getFrom_nickname());
            } else {
                tv_name.setText(mEmConversations.get(position).getFrom_truename());
            }
            //消息
            if (mEmConversations.get(position).getLatestMessageType().equals("image")) {
                tv_new_content.setText("[图片]");
            } else {
                tv_new_content.setText(mEmConversations.get(position).getLatestMessageContent());
            }
            GlideUtils.setImage(mContext, mEmConversations.get(position).getSmallAvatar(), R.mipmap.no_head_image, ivHead);

            //handle delete
            mDeleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onDel(position, (SwipeMenuLayout) itemView);
                    }
                }
            });
            //handle content click
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onItem(position, (SwipeMenuLayout) itemView);
                    }

                }
            });
        }

    }

    /**
     * Until a listener is set, delete and row clicks do nothing. It is read at click time, so it
     * can be set after binding.
     */
    public void setOnDelListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }


}
