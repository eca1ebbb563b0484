/*
 * Shows each system notification as a fragment_news_gonggao_item row through BaseQuickAdapter,
 * which calls convert once per bound item. Every row gets the same title text and bell icon. Only
 * the message and the creation time, formatted by DateUtils.time, come from the item.
 */
package com.fenrevio.studentyanketang.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.GongGaoListBean;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;

import java.util.List;

public class GongGaoAdapter extends BaseQuickAdapter<GongGaoListBean.DataBean.NotificationsBean, BaseViewHolder> {
    public GongGaoAdapter(List<GongGaoListBean.DataBean.NotificationsBean> data) {
        super(R.layout.fragment_news_gonggao_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GongGaoListBean.DataBean.NotificationsBean item) {
        ImageView icon_news = helper.getView(R.id.icon_news);
        helper.setText(R.id.tv_title, "公告");
        // item.getContent() must be non-null, because its message is read directly.
        helper.setText(R.id.tv_biaoti, item.getContent().getMessage());
        helper.setText(R.id.tag_new, DateUtils.time(item.getCreatedTime()));
        Glide.with(mContext).load(R.mipmap.tidings_ico_bell).into(icon_news);
    }
}
