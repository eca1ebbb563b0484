package com.fenrevio.studentyanketang.adapters;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.OneCourseBean;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.List;

public class CouseHomeUserAdapter extends BaseQuickAdapter<OneCourseBean.DataBean.TeachersBean, BaseViewHolder> {

    public CouseHomeUserAdapter(List<OneCourseBean.DataBean.TeachersBean> list) {
        super(R.layout.activity_course_user_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneCourseBean.DataBean.TeachersBean item) {
        ImageView iv_user = helper.getView(R.id.iv_home_course);
        // Without an avatar Glide shows the default picture and drops any earlier load.
        if (!TextUtils.isEmpty(item.getAvatar())){
            GlideUtils.setHeaderImage(mContext,item.getAvatar(),R.mipmap.head_icon,iv_user);
        } else {
            GlideUtils.setHeaderImage(mContext,null,R.mipmap.head_icon,iv_user);
        }
        // The name is cleared when empty; the title text is set only when non-empty.
        if (!TextUtils.isEmpty(item.getTruename())){
            helper.setText(R.id.tv_home_course_name,TextUtils.concat("主要负责人:", Html.fromHtml("<font color='red'>"+item.getTruename()+"</font>")));
        } else {
            helper.setText(R.id.tv_home_course_name,"");
        }
        if (!TextUtils.isEmpty(item.getTitle())){
            // Only the title is checked. A missing company is shown as empty.
            helper.setText(R.id.zhiwei,TextUtils.concat(TextUtils.isEmpty(item.getCompany()) ? "" : item.getCompany(), "  ", Html.fromHtml("<font color='#cceeff'>"+item.getTitle()+"</font>")));

        }
    }
}
