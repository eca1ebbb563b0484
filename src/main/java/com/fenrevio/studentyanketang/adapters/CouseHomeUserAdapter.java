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
        // Without an avatar no image load runs, so a recycled view keeps the previous teacher's
        // picture.
        if (!TextUtils.isEmpty(item.getAvatar())){
            GlideUtils.setHeaderImage(mContext,item.getAvatar(),R.mipmap.head_icon,iv_user);
        }
        // Each text is set only when its field is non-empty, otherwise the recycled text stays.
        if (!TextUtils.isEmpty(item.getTruename())){
            helper.setText(R.id.tv_home_course_name,"主要负责人:"+ Html.fromHtml("<font color='red'>"+item.getTruename()+"</font>"));
        }
        if (!TextUtils.isEmpty(item.getTitle())){
            // Only the title is checked. The company is concatenated as given, so null shows as
            // "null".
            helper.setText(R.id.zhiwei,item.getCompany()+"  "+ Html.fromHtml("<font color='#cceeff'>"+item.getTitle()+"</font>"));

        }
    }
}
