/*
 * Binds each notification to a row with its creation time, a read marker and title colour, and a
 * fixed notice icon. It also shows a category label and a headline, both chosen by notification
 * type. The headline draws on the nested content object, whose fields differ by type: a name for
 * test papers, a course name for study style changes, and a user name and operation for follows.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.TongZhiListBean;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;

import java.util.List;

public class TongZhiAdapter extends BaseQuickAdapter<TongZhiListBean.DataBean.NotificationsBean, BaseViewHolder> {


    public TongZhiAdapter(List<TongZhiListBean.DataBean.NotificationsBean> data) {
        super(R.layout.fragment_news_tongzhi_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TongZhiListBean.DataBean.NotificationsBean item) {
        ImageView ivPic = helper.getView(R.id.icon_news);
        // The creation time is passed unchanged to DateUtils.time, and the text it returns is what
        // the row shows.
        helper.setText(R.id.tag_new, DateUtils.time(item.getCreatedTime()));
        // getIsRead must be non-null. Only the string "1" counts as read: it hides the view_news
        // marker and sets the headline to #666666. Any other value shows the marker and sets
        // #333333.
        if (item.getIsRead().equals("1")) {
            helper.getView(R.id.view_news).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_biaoti)).setTextColor(Color.parseColor("#666666"));
        } else {
            helper.getView(R.id.view_news).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_biaoti)).setTextColor(Color.parseColor("#333333"));
        }

        // A null or empty type, and any type other than the three handled here, sets neither the
        // category label nor the headline.
        if (!TextUtils.isEmpty(item.getType())) {
            switch (item.getType()) {
                case "test-paper":
                    helper.setText(R.id.tv_title, "通知");
                    // A test paper with an empty or null name falls back to the "消息" headline.
                    if (TextUtils.isEmpty(item.getContent().getName())) {
                        helper.setText(R.id.tv_biaoti, "消息");
                    } else {
                        helper.setText(R.id.tv_biaoti, item.getContent().getName());
                    }
                    break;
                case "studyStyle":
                    helper.setText(R.id.tv_title, "通知");
                    helper.setText(R.id.tv_biaoti, item.getContent().getCourseName());
                    break;
                case "user-follow":
                    helper.setText(R.id.tv_title, "私信");
                    // getOpration must be non-null. "unfollow" appends the unfollowed message to
                    // the user name; any other operation appends the followed one.
                    if (item.getContent().getOpration().equals("unfollow")) {
                        helper.setText(R.id.tv_biaoti, item.getContent().getUserName() + "取消关注了你");
                    } else {
                        helper.setText(R.id.tv_biaoti, item.getContent().getUserName() + "关注了你");
                    }
                    break;
            }
        }

        // The icon is the same mipmap resource for every type, loaded through Glide with the
        // adapter's context.
        Glide.with(mContext).load(R.mipmap.tidings_ico_notice).into(ivPic);
    }

}
