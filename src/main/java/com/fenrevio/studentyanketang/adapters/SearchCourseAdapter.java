/*
 * Lists course-search results, one row per SearchCourseBean course set. Each row shows a title, a
 * teacher label and a rounded cover image loaded through GlideUtils, with class_img_default as the
 * default.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.SearchCourseBean;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.List;

public class SearchCourseAdapter extends BaseQuickAdapter<SearchCourseBean.DataBean.CourseSetsBean,BaseViewHolder> {
    private final Context context;

    public SearchCourseAdapter(Context context,@Nullable List<SearchCourseBean.DataBean.CourseSetsBean> data) {
        super(R.layout.activity_search_course_item, data);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCourseBean.DataBean.CourseSetsBean item) {

        ImageView headicon=helper.getView(R.id.headicon);
        // Each field is set when it is non-empty and cleared otherwise.
        if(!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.project_name,item.getTitle());
        }else{
            helper.setText(R.id.project_name,"");
        }
        if(!TextUtils.isEmpty(item.getTeachername())){
            // The teacher name gets a fixed label prefix; with no name, the field is blanked
            // rather than showing the prefix alone.
            helper.setText(R.id.user_name,"教授: "+item.getTeachername());
        }else{
            helper.setText(R.id.user_name,"");
        }
        // The radius 15 is passed in both branches. An empty cover still calls setRoundImage, with
        // null, instead of skipping the call, so the image view is set on every bind.
        if(!TextUtils.isEmpty(item.getCover())){
            GlideUtils.setRoundImage(mContext, item.getCover(),15, R.mipmap.class_img_default, headicon);
        }else{
            GlideUtils.setRoundImage(mContext, null, 15, R.mipmap.class_img_default, headicon);
        }
    }
}
