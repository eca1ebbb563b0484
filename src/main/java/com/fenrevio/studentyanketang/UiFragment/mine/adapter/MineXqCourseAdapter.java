/*
 * Shows one course per row: the title as text and the cover image loaded through
 * GlideUtils.setRoundImage, which gets the adapter's mContext, the cover string, the value 5 and
 * the class_img_default mipmap.
 */
package com.fenrevio.studentyanketang.UiFragment.mine.adapter;

import android.widget.ImageView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.PersionHomeBean;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.List;

public class MineXqCourseAdapter extends BaseQuickAdapter<PersionHomeBean.DataBean.CourseSetsBean,BaseViewHolder> {
    public MineXqCourseAdapter(List<PersionHomeBean.DataBean.CourseSetsBean> data) {
        super(R.layout.activity_xqcourse_ad,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersionHomeBean.DataBean.CourseSetsBean item) {
        helper.setText(R.id.headname,item.getTitle());
        ImageView imageView= helper.getView(R.id.headicon);
        GlideUtils.setRoundImage(mContext,item.getCover(), 5,R.mipmap.class_img_default,imageView);

    }
}
