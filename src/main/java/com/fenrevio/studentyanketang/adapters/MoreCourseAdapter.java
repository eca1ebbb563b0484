/*
 * Binds each course of the more-courses list to one row. Title, subtitle, the teacher's real name
 * and the summary go into text views, and the cover URL is handed to GlideUtils.setRoundImage for
 * headicon.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.GetMoreKeChengBean;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.List;

/**
 * 更多课程
 */

public class MoreCourseAdapter extends BaseQuickAdapter<GetMoreKeChengBean.DataBean.CourseBean, BaseViewHolder> {



    public MoreCourseAdapter(@Nullable List<GetMoreKeChengBean.DataBean.CourseBean> data) {
        super(R.layout.activity_morecourse_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMoreKeChengBean.DataBean.CourseBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_xueyuan,item.getSubtitle());
        // getTeacher() is dereferenced directly, so every course must carry a teacher object.
        helper.setText(R.id.tv_name,item.getTeacher().getTruename());
        helper.setText(R.id.tv_content,item.getSummary());
        ImageView headicon=helper.getView(R.id.headicon);
        // The cover URL is passed along with the value 10 and the class_img_default resource, and
        // the result is shown in headicon.
        GlideUtils.setRoundImage(mContext,item.getCover(), 10, R.mipmap.class_img_default,headicon);


    }


}
