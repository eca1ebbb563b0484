package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.NewPrivateBean;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

/**
 * List adapter for private-letter conversations. Each row shows the sender, the latest message and
 * its time, an unread badge and an avatar.
 */
public class PrivateLetterAdapter extends ListViewBaseAdapter<NewPrivateBean.DataBean> {
    Context mContext;

    public PrivateLetterAdapter(Context context){
        super(context);
        mContext=context;
    }
    @Override
    public View getmViews(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.private_letter_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The unread count arrives as a string. A non-numeric value makes parseInt throw, and a
        // value of 0 or less hides the badge.
        if (!TextUtils.isEmpty(mDatas.get(position).getUnreadNum())) {
            if (Integer.parseInt(mDatas.get(position).getUnreadNum()) > 0) {
                holder.tv_news_item_num.setVisibility(View.VISIBLE);
                holder.tv_news_item_num.setText(mDatas.get(position).getUnreadNum());
            }else {
                holder.tv_news_item_num.setVisibility(View.GONE);
            }
        }
        // The time text comes from DateUtils.tim, so its format is set there.
        holder.tv_new_tiem.setText(DateUtils.tim(mDatas.get(position).getLatestMessageTime()));
        // The true name is preferred. The nickname is shown only when the true name is null or
        // empty.
        if (TextUtils.isEmpty(mDatas.get(position).getFrom_truename())){
            holder.tv_name.setText(mDatas.get(position).getFrom_nickname());
        }else {
            holder.tv_name.setText(mDatas.get(position).getFrom_truename());
        }
        holder.tv_new_content.setText(mDatas.get(position).getLatestMessageContent());
        // no_head_image is passed as the fallback avatar.
        GlideUtils.setImage(mContext,mDatas.get(position).getSmallAvatar(), R.mipmap.no_head_image, holder.ivHead);

        return convertView;

    }
    public final class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_news_item_num)
        TextView tv_news_item_num;
        @BindView(R.id.tv_new_tiem)
        TextView tv_new_tiem;
        @BindView(R.id.tv_new_content)
        TextView tv_new_content;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnSignInOrClassDataClickListener onSignInOrClassDataClickListener;

    public interface OnSignInOrClassDataClickListener {
        void onSignInClick();

        void onClassDataClick();
    }

    public void setOnSignInOrClassDataClickListener(OnSignInOrClassDataClickListener onSignInOrClassDataClickListener) {
        this.onSignInOrClassDataClickListener = onSignInOrClassDataClickListener;
    }
}
