/*
 * Shows a student's record for one class session. onCreateViews reads the course id and learn id
 * from the launching Intent and attaches an empty list to the adapter. It then asks
 * CourseKeTangShuJuPresenter for the data, passing the user token and both ids. The presenter
 * reports back through getJuTiRenWuBean, which fills the title, the valid time, the attendance
 * status, the test count and the two rates, and refills the question list. The notice icon closes
 * the screen.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.KeTangShuJuBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.CourseKeTangShuJuPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.CourseKeTangShuJuView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.TextSetUtils;
import com.fenrevio.studentyanketang.adapters.KeTangShuJuAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityKeTangShuJu extends BaseActivity implements CourseKeTangShuJuView{
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    /**
     * The adapter is given this list object; it is refilled in place, so notifyDataSetChanged
     * shows the new rows.
     */
    private List<KeTangShuJuBean.DataBean.QuestionsBean> mListData;
    KeTangShuJuAdapter keTangShuJuAdapter;
    private String mobileCourseId,mobileCourseLearnId;
    private CourseKeTangShuJuPresenter courseKeTangShuJuPresenter;
    @BindView(R.id.course_title)
    TextView course_title;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_ketangdata;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // getExt must run before initNetWork, because the request sends the ids it reads. The
        // adapter is also attached before the request starts, so the callback always has a list to
        // fill.
        getExt();
        mListData=new ArrayList<>();
        keTangShuJuAdapter=new KeTangShuJuAdapter(mListData);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(keTangShuJuAdapter);
        initNetWork();
    }

    public void initNetWork(){
        courseKeTangShuJuPresenter=new CourseKeTangShuJuPresenter(this,this);
        courseKeTangShuJuPresenter.getCourseKtShuju(AppConstant.getUserToken(this),mobileCourseId,mobileCourseLearnId);

    }

    @OnClick(R.id.iv_notice)
    void onClick(){
        finish();
    }

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_tiem)
    TextView tvTiem;
    @BindView(R.id.tv_4)
    TextView tv_4;


    @Override
    public void getJuTiRenWuBean(KeTangShuJuBean keTangShuJuBean) {
        course_title.setText(keTangShuJuBean.getData().getTime());

        // Splits getValidTime into whole units of 60 and a remainder; for example, 135 gives 2 and
        // 135 - 120 = 15, shown as "2分15秒".
        long validtime = keTangShuJuBean.getData().getValidTime()/60;

        long validtiserem = keTangShuJuBean.getData().getValidTime()-(validtime*60);
        tvTiem.setText(validtime+"分"+validtiserem+"秒");
        // 0 shows "正常" (normal), -1 shows "未签到" (not signed in), and any other value shows "迟到"
        // (late).
        if(keTangShuJuBean.getData().getLateForClass() == 0){
            tv_1.setText("正常");
        }else if(keTangShuJuBean.getData().getLateForClass() == -1){
            tv_1.setText("未签到");
        }else {
            tv_1.setText("迟到");
        }
        TextSetUtils.setText(tv_2,keTangShuJuBean.getData().getTestCount()+"");
        TextSetUtils.setText(tv_3,keTangShuJuBean.getData().getParticipateRate()+"%");
        TextSetUtils.setText(tv_4,keTangShuJuBean.getData().getRightRate()+"%");
        // A null question list leaves the rows and the adapter untouched. An empty list clears the
        // old rows before the refresh.
        if(keTangShuJuBean.getData().getQuestions()!=null){
            if(keTangShuJuBean.getData().getQuestions() != null&&keTangShuJuBean.getData().getQuestions().size()>0){
                mListData.clear();
                mListData.addAll(keTangShuJuBean.getData().getQuestions());
            }else {
                mListData.clear();
            }
            keTangShuJuAdapter.notifyDataSetChanged();
        }
    }
    /**
     * A missing extra gives null, and that null is sent to the presenter unchanged.
     */
    public void getExt(){
        mobileCourseId=getIntent().getStringExtra("mobileCourseId");
        mobileCourseLearnId=getIntent().getStringExtra("mobileCourseLearnId");
    }
}
