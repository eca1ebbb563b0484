/*
 * Shows one homework task's questions, with its course title and teacher. initRecycleData reads
 * the course id, task id and title from the intent, binds HomeWorkResListDataAdapter to
 * choiceBeansList, then asks TaskIdQueryPresenter for the task details. The response arrives in
 * getAnswerXq, which fills the header and replaces the list's contents with the task's choice
 * questions. The ids must be read before initNetWork sends the request, and the list must exist
 * before the adapter is made.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiPresenter.task.ImplTaskIdQueryView;
import com.fenrevio.studentyanketang.UiPresenter.task.TaskIdQueryPresenter;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.adapters.answer.HomeWorkResListDataAdapter;
import com.fenrevio.studentyanketang.beans.AnswerListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkResAnswerAc extends BaseActivity implements ImplTaskIdQueryView {


    private TaskIdQueryPresenter taskIdQueryPresenter;
    @BindView(R.id.answer_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.topNameinfo)
    TextView topLable;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.head_icon)
    ImageView head_icon;
    @BindView(R.id.NikeName)
    TextView NikeName;
    @BindView(R.id.sub_btn)
    TextView sub_btn;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.content)
    TextView content;

    /**
     * Bound to choiceBeansList itself, so the adapter only sees changes made to that list in
     * place.
     */
    HomeWorkResListDataAdapter homeWorkResListDataAdapter;
    /**
     * Stays null when the "CourseId" extra is missing or empty, and is sent as is in the request.
     */
    private String courseId;
    private String courseTastId;

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // Makes sub_btn visible, since this class has no other code that changes it.
        sub_btn.setVisibility(View.VISIBLE);
        initRecycleData();
    }


    public void initRecycleData(){
        // Runs first so that courseId and courseTastId are set before initNetWork uses them.
        getExtrData();
        choiceBeansList = new ArrayList<>();
        homeWorkResListDataAdapter = new HomeWorkResListDataAdapter(choiceBeansList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setAdapter(homeWorkResListDataAdapter);
        initNetWork();

    }

    public void initNetWork(){
        //作业详情请求网络
        taskIdQueryPresenter = new TaskIdQueryPresenter(this,this);
        Log.e("这是","initNetWork: "+courseId+"   "+courseTastId );
        // The presenter sends its result back through getAnswerXq on this activity.
        taskIdQueryPresenter.IdQueryZuoYeXq(AppConstant.getUserToken(this),courseId,courseTastId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answerlist_data;
    }

    /**
     * Shared with the adapter and changed only in place: cleared, then refilled from each
     * response.
     */
    private List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean> choiceBeansList ;

    @Override
    public void getAnswerXq(AnswerListBean entity) {

        AnswerListBean.DataBean data = entity.getData();
        if(null != data){
            // When there are several teachers, only the first one's nickname and avatar are shown.
            content.setText(data.getCourseSet().getTitle());
            if(null != data.getTeachers() && !data.getTeachers().isEmpty()){
                NikeName.setText(data.getTeachers().get(0).getNickname());
                GlideUtils.setHeaderImage(this,data.getTeachers().get(0).getSmallAvatar(),R.mipmap.no_head_image,head_icon);
            }
            if(null != data.getTask() &&(null != data.getTask().getQuestions()) &(null != data.getTask().getQuestions())){
                // The list is cleared even when the response has no choice questions, so an empty
                // task leaves an empty list.
                choiceBeansList.clear();
                if(null != data.getTask().getQuestions().getChoice() && data.getTask().getQuestions().getChoice().size() > 0){
                    choiceBeansList.addAll(data.getTask().getQuestions().getChoice());
                }
                homeWorkResListDataAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void getAnserPostResult(String string) {

    }
    public void getExtrData(){
        // Each extra is read again from the intent. Empty values are skipped, so the fields keep
        // their earlier values, or null.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("CourseId"))){
            courseId = getIntent().getStringExtra("CourseId");
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("title"))){
            topTitle.setText(getIntent().getStringExtra("title"));
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("courseTastId"))){
            courseTastId = getIntent().getStringExtra("courseTastId");
        }

    }

    @OnClick({R.id.iv_back})
    public void onClick(View v){
        if(v.getId() == R.id.iv_back){
            finish();
        }
    }
}
