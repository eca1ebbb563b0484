/*
 * Lists the replies to one question with the activity_morerepeat_main_item row layout. It puts
 * each reply's author name and content into the video_name and video_content text views, and sets
 * the content as given, without the HTML conversion that QuestionReplyAdapter applies.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.annotation.Nullable;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.CourseJuTiStudyRenWuListBean;

import java.util.List;

public class RepeatListAdapter extends BaseQuickAdapter<CourseJuTiStudyRenWuListBean.DataBean.QuestionBean,BaseViewHolder> {

    public RepeatListAdapter(@Nullable List<CourseJuTiStudyRenWuListBean.DataBean.QuestionBean> data) {
        super(R.layout.activity_morerepeat_main_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseJuTiStudyRenWuListBean.DataBean.QuestionBean item) {

        helper.setText(R.id.video_name,item.getTruename());
        helper.setText(R.id.video_content,item.getContent());

    }
}
