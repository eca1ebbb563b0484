/*
 * Screen that shows one entry from a serialized CourseJuTiStudyRenWuListBean: the author's name,
 * the title, the avatar, and the entry's questions in a list. onCreateViews builds the adapter on
 * a list it still holds, and initDataEx then fills that same list from the Intent extras.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.CourseJuTiStudyRenWuListBean;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.adapters.RepeatListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityRepeat extends BaseActivity {
    private RepeatListAdapter repeatListAdapter;

    @BindView(R.id.repeat_list) RecyclerView mRecycleView;
    @BindView(R.id.parent_content) TextView parent_content;
    @BindView(R.id.parent_name) TextView parent_name;
    @BindView(R.id.parent_img) ImageView parent_img;

    private List<CourseJuTiStudyRenWuListBean.DataBean.QuestionBean> data;

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        data =  new ArrayList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(ActivityRepeat.this));
        // The adapter keeps this same list instance, so filling data later and calling
        // notifyDataSetChanged updates the list without creating a new adapter.
        repeatListAdapter = new RepeatListAdapter(data);
        mRecycleView.setAdapter(repeatListAdapter);
        initDataEx();
    }

    void initDataEx(){
        // The index defaults to 0. For example, positon=2 reads getData().get(2) for the header
        // and its questions.
        int positon = getIntent().getIntExtra("positon",0);
        if (getIntent().getSerializableExtra("bean") != null){
            // Clearing first keeps questions from piling up if this runs more than once.
            data.clear();
            CourseJuTiStudyRenWuListBean courseJuTiStudyRenWuListBean = (CourseJuTiStudyRenWuListBean) getIntent().getSerializableExtra("bean");
            parent_name.setText(courseJuTiStudyRenWuListBean.getData().get(positon).getTruename());
            parent_content.setText(courseJuTiStudyRenWuListBean.getData().get(positon).getTitle());
            // R.mipmap.head_icon is passed along with the avatar URL to setHeaderImage.
            GlideUtils.setHeaderImage(ActivityRepeat.this,courseJuTiStudyRenWuListBean.getData().get(positon).getAvatar()
            ,R.mipmap.head_icon,parent_img);
            if (courseJuTiStudyRenWuListBean.getData() != null){
                // When the entry has no question list, data stays empty and the list shows no
                // rows.
                if (courseJuTiStudyRenWuListBean.getData().get(positon).getQuestion() != null){
                    for (int i = 0; i < courseJuTiStudyRenWuListBean.getData().get(positon).getQuestion().size() ; i++) {
                        data.add(courseJuTiStudyRenWuListBean.getData().get(positon).getQuestion().get(i));
                    }
                }
            }
            repeatListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_morerepeat_main;
    }
}
