/*
 * Shows a weekly class timetable and a collapsible row for picking a week. initView asks
 * KeChengBiaoPresenter for the schedule using the user token and attaches HomeSyllabusAdapter to
 * the shared arrayList. The presenter hands the raw response body to geKeChengBiaoList, which
 * loads subjects into the TimetableView, styles it, reads the current week into cur and rebuilds
 * the 25 week entries. Tapping the ll header shows or hides the picker, and tapping a week
 * switches the timetable to that week. bindData depends on initView having already created
 * homeSyllabusAdapter.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.HomeSyllabusBean;
import com.fenrevio.studentyanketang.UiBean.HomeSyllabusNumBean;
import com.fenrevio.studentyanketang.UiBean.MySubject;
import com.fenrevio.studentyanketang.UiPresenter.userful.ImpKeChengBiaoView;
import com.fenrevio.studentyanketang.UiPresenter.userful.KeChengBiaoPresenter;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.SubjectRepertory;
import com.fenrevio.studentyanketang.adapters.HomeSyllabusAdapter;
import com.zhuangfei.timetable.TimetableView;
import com.zhuangfei.timetable.listener.ISchedule;
import com.zhuangfei.timetable.listener.OnItemBuildAdapter;
import com.zhuangfei.timetable.listener.OnSlideBuildAdapter;
import com.zhuangfei.timetable.model.Schedule;

import java.util.ArrayList;
import java.util.List;

public class HomeKeBiactivity extends BaseActivity implements ImpKeChengBiaoView {
    @BindView(R.id.id_timetableView)
    TimetableView mTimetableView;
    /**
     * Subjects built from the response body in geKeChengBiaoList and passed to the timetable as
     * its source.
     */
    List<MySubject> mySubjects;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_weekview)
    RecyclerView rvWeekview;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_up)
    ImageView iv_up;
    /**
     * True while the week picker is hidden. The ll click flips it, and choosing a week sets it
     * back to true.
     */
    private boolean type = true;
    /**
     * Current week number read from the timetable after the data loads. It picks which week entry
     * is flagged and is passed to onUpdateDate when another week is chosen.
     */
    private int cur;
    private HomeSyllabusAdapter homeSyllabusAdapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so replacing it
     * with a new list would leave the adapter showing the old one.
     */
    ArrayList<HomeSyllabusNumBean> arrayList = new ArrayList<>();

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        initView();
    }

    public void initView() {
        // The activity is both the context and the view callback, so the result comes back through
        // geKeChengBiaoList.
        KeChengBiaoPresenter keChengBiaoPresenter = new KeChengBiaoPresenter(this, this);
        keChengBiaoPresenter.KeChengBiao(AppConstant.getUserToken(this));
        //横向层layout
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWeekview.setLayoutManager(linearLayoutManager);
        //加入到列表
        homeSyllabusAdapter = new HomeSyllabusAdapter(arrayList);
        rvWeekview.setAdapter(homeSyllabusAdapter);
    }

    @OnClick({R.id.iv_notice, R.id.ll})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_notice:
                finish();
                break;
            case R.id.ll:
                // The arrow icon and the picker's visibility change together, so the icon always
                // matches the picker's state.
                if (type) {
                    type = false;
                    iv_up.setBackgroundResource(R.mipmap.timetable_ico_collapse);
                    rvWeekview.setVisibility(View.VISIBLE);
                } else {
                    type = true;
                    iv_up.setBackgroundResource(R.mipmap.timetable_ico_expand);
                    rvWeekview.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void bindData() {
        homeSyllabusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter positions start at zero and weeks start at one, so position 3 selects
                // week 4. onUpdateDate gets both the current week and the chosen week.
                mTimetableView.onDateBuildListener().onUpdateDate(cur, position + 1);
                mTimetableView.changeWeekOnly(position + 1);
                tvTitle.setText("第" + (position + 1) + "周");
                // Hides the picker and resets type, so the next tap on ll opens it again.
                rvWeekview.setVisibility(View.GONE);
                type = true;
                iv_up.setBackgroundResource(R.mipmap.timetable_ico_expand);
            }
        });
    }

    protected void display(List<Schedule> schedules) {
        StringBuilder sb = new StringBuilder();
        for (Schedule schedule : schedules) {
            sb.append(schedule.getName() + "、");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_kebiao;
    }

    @Override
    public void geKeChengBiaoList(String body) {
        // The parsed bean supplies only the term start time.
        HomeSyllabusBean homeSyllabusBean = new Gson().fromJson(body, HomeSyllabusBean.class);
        // Keeps the text after the last ':' up to the first '}' that follows it. For example, a
        // body ending in "k":[1,2]}} gives [1,2], which SubjectRepertory then turns into subjects.
        String[] data1 = body.split("\\:");
        String dences = data1[data1.length - 1];
        String day = dences.split("\\}")[0];
        mySubjects = SubjectRepertory.loadDefaultSubjects(day);
        mTimetableView
                .source(mySubjects)
                .curWeek(homeSyllabusBean.getData().getStartTime() + " 00:00:00")
                .maxSlideItem(12)
                .alpha(1.0f, 1f, 1.0f)
                .callback(new ISchedule.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, List<Schedule> scheduleList) {
                        display(scheduleList);
                    }
                })

                .showView();

        //时间轴自作定义
        OnSlideBuildAdapter slideAdapter = (OnSlideBuildAdapter) mTimetableView.onSlideBuildListener();
        slideAdapter.setBackground(Color.parseColor("#ccefe8"));
        slideAdapter.setTextColor(Color.parseColor("#00ae8b"));
        mTimetableView.updateSlideView();
        //隐藏标志布局
        mTimetableView.isShowFlaglayout(false).updateFlaglayout();
        //隐藏教室文本
        mTimetableView.callback(new OnItemBuildAdapter() {
            @Override
            public void onItemUpdate(FrameLayout frameLayout, TextView tv_name, TextView tv_room, Schedule schedule, GradientDrawable gradientDrawable) {
                super.onItemUpdate(frameLayout, tv_name, tv_room, schedule, gradientDrawable);
                tv_room.setVisibility(View.GONE);
            }
        });
        // Hides courses that are not in the current week, and updateView redraws the grid with
        // that setting.
        mTimetableView.isShowNotCurWeek(false).updateView();
        //获得当前周数
        cur = mTimetableView.curWeek();
        tvTitle.setText("第" + mTimetableView.curWeek() + "周");

        //生成周数列表
        arrayList.clear();
        // Builds weeks "1" to "25". Only the entry whose number equals cur is flagged; for
        // example, cur 3 flags index 2.
        for (int i = 0; i < 25; i++) {
            HomeSyllabusNumBean Syllabus = new HomeSyllabusNumBean();
            Syllabus.setName((i + 1) + "");
            if (cur == i + 1) {
                Syllabus.setType(true);
            } else {
                Syllabus.setType(false);
            }
            arrayList.add(Syllabus);
        }
        // The adapter must be notified because arrayList was changed in place.
        homeSyllabusAdapter.notifyDataSetChanged();
    }
}
