/*
 * Shows a student's data summary with three statistics pages and a course picker. onCreateViews
 * starts a MeStudentCourseDataPresenter request with the user token and user id. It then puts the
 * schedule, task and sign-in fragments into a tabbed ViewPager and creates a
 * ClassChoicePopupWindow. The response arrives in getMeStudentCourseData, which fills the header
 * and the counters and passes the course list to the popup. Tapping allCourse opens the popup.
 * Confirming a choice relabels allCourse and sends the chosen value to each of the three fragments
 * through getID.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.PublicPagerAdapter;
import com.fenrevio.studentyanketang.UiBean.MeStudentCourseDataBean;
import com.fenrevio.studentyanketang.UiFragment.mine.childframent.ScheduleTongJiFragment;
import com.fenrevio.studentyanketang.UiFragment.mine.childframent.SignXqFragment;
import com.fenrevio.studentyanketang.UiFragment.mine.childframent.TaskTongJiFragment;
import com.fenrevio.studentyanketang.UiPresenter.userful.MeStudentCourseDataPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.MeStudentCourseDataView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.popupwindow.ClassChoicePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ActivityMineDataXq extends BaseActivity implements MeStudentCourseDataView, ClassChoicePopupWindow.SubClickListener {
    @BindView(R.id.viewpagertab)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private PublicPagerAdapter myPagerAdapter;
    private List<Fragment> mListFragment;
    /**
     * These tab titles must stay in the same order as the fragments added to mListFragment:
     * progress statistics, task statistics, sign-in details.
     */
    String[] titlep = {"进度统计", "任务统计", "签到详情"};

    private SmartTabLayout tab;
    private ClassChoicePopupWindow classChoicePopupWindow;
    private MeStudentCourseDataPresenter meStudentCourseDataPresenter;
    private List<MeStudentCourseDataBean.DataBean.ListBean> mList;

    @BindView(R.id.head_icon)
    ImageView head_icon;
    @BindView(R.id.head_naem)
    TextView head_naem;
    @BindView(R.id.head_yuanxi)
    TextView head_yuanxi;
    @BindView(R.id.head_magor)
    TextView head_magor;
    @BindView(R.id.ht1)
    TextView hor_tv1;
    @BindView(R.id.allCourse)
    TextView allCourse;
    @BindView(R.id.hor_tv2)
    TextView hor_tv2;
    @BindView(R.id.hor_tv3)
    TextView hor_tv3;
    @BindView(R.id.hor_tv4)
    TextView hor_tv4;
    @BindView(R.id.hor_tv5)
    TextView hor_tv5;
    @BindView(R.id.hor_tv6)
    TextView hor_tv6;

    /**
     * The fragments are kept as fields so OntopicClickListener can push a selected course into
     * each one directly.
     */
    private ScheduleTongJiFragment scheduleTongJiFragment;
    private TaskTongJiFragment taskTongJiFragment;
    private SignXqFragment signXqFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_xq;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        mListFragment = new ArrayList<>();
        mList = new ArrayList<>();
        meStudentCourseDataPresenter = new MeStudentCourseDataPresenter(this, this);
        // The request passes an empty string as the second argument and "process" as the last.
        meStudentCourseDataPresenter.getNetWork(AppConstant.getUserToken(this),"", AppConstant.getUserIds(this),"process");
        scheduleTongJiFragment = new ScheduleTongJiFragment();
        taskTongJiFragment = new TaskTongJiFragment();
        signXqFragment = new SignXqFragment();
        mListFragment.add(scheduleTongJiFragment);
        mListFragment.add(taskTongJiFragment);
        mListFragment.add(signXqFragment);
        myPagerAdapter = new PublicPagerAdapter(getSupportFragmentManager(), titlep, mListFragment);
        viewpager.setAdapter(myPagerAdapter);
        smartTabLayout.setViewPager(viewpager);
        // A limit of 2 keeps pages up to two away from the current page. With three pages, all the
        // fragments stay alive once they are created, so getID calls reach live fragments.
        viewpager.setOffscreenPageLimit(2);
        classChoicePopupWindow = new ClassChoicePopupWindow(this);
        // The method reference sends the popup's button events to OntopicClickListener.
        classChoicePopupWindow.setSbuListener(this::OntopicClickListener);
    }

    @OnClick({R.id.allCourse, R.id.iv_back})
    public void setOnClick(View view) {
        // Dispatches by id, because the binding routes both the back icon and allCourse to this
        // one handler; other ids do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.allCourse:
                initShow();
                break;
        }
    }

    private void initShow() {
        // Shows the popup at the bottom of head_icon's window with no offset, then sets the window
        // alpha to 0.5 to dim the screen behind it.
        classChoicePopupWindow.showAtLocation(head_icon, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void getMeStudentCourseData(MeStudentCourseDataBean meStudentCourseDataBean) {
        // mList is emptied on every response. The popup gets it only when the response list is
        // non-empty.
        mList.clear();
        if (meStudentCourseDataBean.getData() != null) {
            if (meStudentCourseDataBean.getData().getList() != null && meStudentCourseDataBean.getData().getList().size() > 0) {
                mList.addAll(meStudentCourseDataBean.getData().getList());
                classChoicePopupWindow.getListData(mList);
            }

            GlideUtils.setHeaderImage(this, meStudentCourseDataBean.getData().getSurvey().getMediumAvatar(), R.mipmap.no_head_image, head_icon);
            head_naem.setText(meStudentCourseDataBean.getData().getSurvey().getTruename());
            head_yuanxi.setText(meStudentCourseDataBean.getData().getSurvey().getCompany());
            head_magor.setText(meStudentCourseDataBean.getData().getSurvey().getMajor());
            // Counts are turned into text by concatenation with an empty string, and the rates get
            // "%" appended.
            hor_tv1.setText(meStudentCourseDataBean.getData().getSurvey().getOnlineCount()+"");
            hor_tv2.setText(meStudentCourseDataBean.getData().getSurvey().getStudyCount()+"");
            hor_tv3.setText(meStudentCourseDataBean.getData().getSurvey().getNoSignCount() + "%");

            // An exception from the three rate lines is printed and swallowed, so the header and
            // counters set above stay on screen.
            try {
                hor_tv4.setText(meStudentCourseDataBean.getData().getSurvey().getParticipateRadio() + "%");
                hor_tv5.setText(meStudentCourseDataBean.getData().getSurvey().getRightAnsRadio() + "%");
                hor_tv6.setText(meStudentCourseDataBean.getData().getSurvey().getToCourseRadio() + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void OntopicClickListener(View view, String title, String tester) {
        switch (view.getId()){
            case R.id.tv_cancle:
                classChoicePopupWindow.dismiss();
                break;

            case R.id.tv_sure:
                allCourse.setText(tester);
                scheduleTongJiFragment.getID(title);
                taskTongJiFragment.getID(title);
                signXqFragment.getID(title);
                classChoicePopupWindow.dismiss();
                break;
        }
    }
}
