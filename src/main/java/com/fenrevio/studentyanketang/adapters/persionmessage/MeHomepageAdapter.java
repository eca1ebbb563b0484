/*
 * Binds each course set into me_homepage_item. The title and the truename fill two text views, and
 * the cover is loaded into iv_icon through GlideUtils with the zanwu placeholder. The context is
 * kept from construction because GlideUtils needs one and convert does not receive it.
 */
package com.fenrevio.studentyanketang.adapters.persionmessage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.MeHomepageBean;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.List;

public class MeHomepageAdapter extends BaseQuickAdapter<MeHomepageBean.DataBean.CourseSetsBean, BaseViewHolder> {

    Context context;
    public MeHomepageAdapter(Context context, @Nullable List<MeHomepageBean.DataBean.CourseSetsBean> data) {
        super(R.layout.me_homepage_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeHomepageBean.DataBean.CourseSetsBean item) {
        helper.setText(R.id.tv_me_homepage_name,item.getTitle()).setText(R.id.tv_me_homepage_schoom,item.getTruename());
        // The cover string is passed as is, and the placeholder drawable stands in for it while
        // loading or when it is missing.
        GlideUtils.setImage(context, item.getCover(), R.drawable.zanwu, (ImageView) helper.getView(R.id.iv_icon));

    }
}
