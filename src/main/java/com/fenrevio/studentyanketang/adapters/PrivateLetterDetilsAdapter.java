/*
 * Renders a private-message conversation as a list of chat rows, one per
 * NewPrivateContentBean.DataBean. getmViews decides for each row whether the signed-in user sent
 * the message by comparing its sender id with AppConstant.getUserIds. It then shows either the
 * own-side bubble or the other-side container, and within it either text or an image loaded
 * through GlideUtils. Taps on either image view go to an OnImageClickListener registered through
 * setOnImageClickListener, which receives the row position.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.NewPrivateContentBean;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

public class PrivateLetterDetilsAdapter extends ListViewBaseAdapter<NewPrivateContentBean.DataBean> {
    /**
     * Used for inflation and image loading; it is the same context passed to the superclass.
     */
    Context mContext;

    public PrivateLetterDetilsAdapter(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public View getmViews(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Rows are recycled: a new view is inflated, and its ViewHolder stored as the tag, only
        // when no view is passed in. Every visibility below is therefore set again on each call,
        // because a reused row still carries its last state.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.private_letter_detils_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The message is the user's own when the sender id equals the current user's id; getFromId
        // must not return null because equals is called on it.
        if (mDatas.get(position).getFromId().equals(AppConstant.getUserIds(mContext))) {
            holder.ll_to.setVisibility(View.GONE);
            // Only the types "text" and "image" change the bubble views; an empty or other type
            // leaves them as they were.
            if (!TextUtils.isEmpty(mDatas.get(position).getType())) {
                switch (mDatas.get(position).getType()) {
                    case "text":
                        holder.tv_me_content.setText(mDatas.get(position).getContent());
                        holder.iv_mesend.setVisibility(View.GONE);
                        holder.tv_me_content.setVisibility(View.VISIBLE);
                        break;
                    case "image":
                        holder.iv_mesend.setVisibility(View.VISIBLE);
                        holder.tv_me_content.setVisibility(View.GONE);
                        GlideUtils.setImage(mContext, mDatas.get(position).getContent(), R.mipmap.class_img_default, holder.iv_mesend);
                        break;
                }
            }
        } else {
            holder.tv_me_content.setVisibility(View.GONE);
            holder.iv_mesend.setVisibility(View.GONE);
            holder.ll_to.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mDatas.get(position).getType())) {
                switch (mDatas.get(position).getType()) {
                    case "text":
                        holder.tv_to_content.setText(mDatas.get(position).getContent());
                        holder.tv_to_content.setVisibility(View.VISIBLE);
                        holder.iv_othersend.setVisibility(View.GONE);
                        break;
                    case "image":
                        holder.tv_to_content.setVisibility(View.GONE);
                        holder.iv_othersend.setVisibility(View.VISIBLE);
                        GlideUtils.setImage(mContext, mDatas.get(position).getContent(), R.mipmap.class_img_default, holder.iv_othersend);
                        break;
                }
            }
            // The avatar is loaded only for the other party, with no_head_image as the fallback;
            // getCreatedUser must be non-null here.
            GlideUtils.setHeaderImage(mContext, mDatas.get(position).getCreatedUser().getSmallAvatar(), R.mipmap.no_head_image, holder.iv_head);
        }
        // Listeners are attached again on every call so the captured position matches the row now
        // shown; for example, a view first bound at position 2 and recycled for position 7 reports
        // 7.
        holder.iv_mesend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener!=null){
                    onImageClickListener.onImageClick(position);
                }
            }
        });
        holder.iv_othersend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener!=null){
                    onImageClickListener.onImageClick(position);
                }
            }
        });
        return view;
    }


    public final class ViewHolder {
        @BindView(R.id.tv_to_content)
        TextView tv_to_content;
        @BindView(R.id.tv_me_content)
        TextView tv_me_content;
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.iv_mesend)
        ImageView iv_mesend;
        @BindView(R.id.ll_to)
        LinearLayout ll_to;
        @BindView(R.id.iv_othersend)
        ImageView iv_othersend;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Optional; when it is null, image taps are ignored.
     */
    private OnImageClickListener onImageClickListener;

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }
}
