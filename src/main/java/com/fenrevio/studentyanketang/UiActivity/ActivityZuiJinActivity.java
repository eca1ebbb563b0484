/*
 * Lists the user's recent study entries as header and item rows and opens a matching screen when
 * an item row is tapped. onCreateViews builds the RecyclerView and SoonStudayAdapter over
 * mSoonLisBean, registers pull-to-refresh, then asks ZuiJinStudyPresenter for data. The presenter
 * answers through getZuiJinStudy, which flattens each group into a header row followed by its item
 * rows. A refresh waits two seconds on refreshHandler, empties the rows and requests again, and
 * onDestroy drops any refresh still pending. Taps are routed by the row's mode, type and status to
 * different activities, each with its own set of extras.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvBitRate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.SoonSectionBean;
import com.fenrevio.studentyanketang.UiBean.ZuiJinStudyBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.ZuiJinStudyPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.ZuiJinStudyView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.SoonStudayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityZuiJinActivity extends BaseActivity implements ZuiJinStudyView {
    /**
     * Pull-to-refresh container whose listener is set in shuaxin.
     */
    @BindView(R.id.c_smartRefresh)
    SmartRefreshLayout c_smartRefresh;
    @BindView(R.id.rec)
    RecyclerView mRecyclerView;
    /**
     * Shared Intent reused by the exercise, text, discuss, audio and download cases of the default
     * branch; every other case builds its own local Intent.
     */
    Intent intent;
    /**
     * Rows in display order, with headers and items mixed. getZuiJinStudy is the only place that
     * adds to it and the refresh runnable is the only place that clears it, and click positions
     * index straight into it.
     */
    private List<SoonSectionBean> mSoonLisBean;

    /**
     * Inflated anew from default_empty each time a response carries no rows, then handed to the
     * adapter.
     */
    private View mEmptyView;
    @BindView(R.id.topTitle)
    TextView mtexttile;
    /**
     * Built once in onCreateViews over mSoonLisBean and notified after every change to that list.
     */
    private SoonStudayAdapter sectionAdapter;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Created in initNetWork; the refresh runnable calls it again to reload.
     */
    private ZuiJinStudyPresenter zuiJinStudyPresenter;
    /**
     * Holds the delayed refresh runnables so that onDestroy can cancel them.
     */
    private final Handler refreshHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zuijin_study;
    }

    /**
     * Order matters here: the list and adapter exist before initNetWork passes sectionAdapter to
     * the presenter, and the click listener reads mSoonLisBean by position.
     */
    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        mtexttile.setText("最近学习");
        // Created before the adapter so the adapter is constructed over this list.
        mSoonLisBean = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ActivityZuiJinActivity.this));
        //实例化内容
        sectionAdapter = new SoonStudayAdapter(mSoonLisBean);
        mRecyclerView.setAdapter(sectionAdapter);
        shuaxin();
        // Only item rows with a non-null mode react. Header rows and rows whose mode is null do
        // nothing on a tap.
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SoonSectionBean soonSectionBean = mSoonLisBean.get(position);
                if (!soonSectionBean.isHeader) {
                    if (soonSectionBean.t.getMode() != null) {
                        // Mode "homework" picks a screen from type and then status. Any other
                        // non-null mode falls to default, which picks from type alone. A
                        // combination without a case, such as a status other than "start" or
                        // "finish", opens nothing.
                        switch (soonSectionBean.t.getMode()) {
                            case "homework":
                                //作业：按类型和状态跳转
                                switch (soonSectionBean.t.getType()) {
                                    case "homework":
                                        switch (soonSectionBean.t.getStatus()) {
                                            // An unfinished homework opens the answer list with
                                            // the task id under "courseTastId" and the course
                                            // title under "title".
                                            case "start": {
                                                Intent intent = new Intent(ActivityZuiJinActivity.this, ActivityAnswerListData.class);
                                                intent.putExtra("CourseId", soonSectionBean.t.getCourseId());
                                                intent.putExtra("courseTastId", soonSectionBean.t.getTaskId());
                                                intent.putExtra("title", soonSectionBean.t.getCourseTitle());
                                                startActivity(intent);
                                                break;
                                            }
                                            // A finished homework puts the result id, not the task
                                            // id, under the same "courseTastId" key and opens
                                            // HomeWorkResAnswerAc instead.
                                            case "finish": {
                                                Intent intent = new Intent(ActivityZuiJinActivity.this, HomeWorkResAnswerAc.class);
                                                intent.putExtra("courseTastId", soonSectionBean.t.getResultId());
                                                intent.putExtra("CourseId", soonSectionBean.t.getCourseId());
                                                intent.putExtra("title", soonSectionBean.t.getCourseTitle());
                                                startActivity(intent);
                                                break;
                                            }
                                        }
                                        break;
                                    // Both download and text homework open ActivityOnLineType.
                                    // "type" is "file" for download and "online" for text, and
                                    // "state" is "待批阅" for start and "已批阅" for finish. For
                                    // example, mode "homework", type "text", status "finish" sends
                                    // type "online" and state "已批阅".
                                    case "download":
                                        switch (soonSectionBean.t.getStatus()) {
                                            case "start": {
                                                Intent intent = new Intent(ActivityZuiJinActivity.this, ActivityOnLineType.class);
                                                intent.putExtra("taskId", soonSectionBean.t.getTaskId());
                                                intent.putExtra("courseid", soonSectionBean.t.getCourseId());
                                                intent.putExtra("state", "待批阅");
                                                intent.putExtra("type", "file");
                                                startActivity(intent);
                                                break;
                                            }
                                            case "finish": {
                                                Intent intent = new Intent(ActivityZuiJinActivity.this, ActivityOnLineType.class);
                                                intent.putExtra("taskId", soonSectionBean.t.getTaskId());
                                                intent.putExtra("courseid", soonSectionBean.t.getCourseId());
                                                intent.putExtra("state", "已批阅");
                                                intent.putExtra("type", "file");
                                                startActivity(intent);
                                                break;
                                            }
                                        }
                                        break;
                                    case "text":
                                        switch (soonSectionBean.t.getStatus()) {
                                            case "start": {
                                                // Logs the task and course ids joined by "**" at
                                                // error level under tag "onlinerr" before launching.
                                                Log.e("onlinerr", soonSectionBean.t.getTaskId() + "**" + soonSectionBean.t.getCourseId());
                                                Intent intent = new Intent(ActivityZuiJinActivity.this, ActivityOnLineType.class);
                                                intent.putExtra("taskId", soonSectionBean.t.getTaskId());
                                                intent.putExtra("courseid", soonSectionBean.t.getCourseId());
                                                intent.putExtra("state", "待批阅");
                                                intent.putExtra("type", "online");
                                                startActivity(intent);
                                                break;
                                            }
                                            case "finish": {
                                                Log.e("onlinerr", soonSectionBean.t.getTaskId() + "**" + soonSectionBean.t.getCourseId());
                                                Intent intent = new Intent(ActivityZuiJinActivity.this, ActivityOnLineType.class);
                                                intent.putExtra("taskId", soonSectionBean.t.getTaskId());
                                                intent.putExtra("courseid", soonSectionBean.t.getCourseId());
                                                intent.putExtra("type", "online");
                                                intent.putExtra("state", "已批阅");
                                                startActivity(intent);
                                                break;
                                            }
                                        }
                                        break;
                                }
                                break;
                            // Reached by any non-null mode other than "homework". Here status does
                            // not choose the screen; it is only forwarded as an extra by the
                            // content cases.
                            default:
                                switch (soonSectionBean.t.getType()) {
                                    // A test paper only shows a toast and opens no screen.
                                    case "testpaper":
                                        ToastUtil.showMessage("请去电脑查看");
                                        break;
                                    // Unlike the homework-mode branch, this passes the row's own
                                    // id and title rather than the task id and course title, and
                                    // adds the type string.
                                    case "homework": {
                                        Intent intent = new Intent(ActivityZuiJinActivity.this, ActivityAnswerListData.class);
                                        intent.putExtra("CourseId", soonSectionBean.t.getCourseId());
                                        intent.putExtra("courseTastId", soonSectionBean.t.getId());
                                        intent.putExtra("title", soonSectionBean.t.getTitle());
                                        intent.putExtra("type", soonSectionBean.t.getType());
                                        startActivity(intent);
                                        break;
                                    }
                                    case "exercise":
                                        // The task id goes under "courseTestId", a key spelled
                                        // differently from the "courseTastId" used by the homework
                                        // screens.
                                        intent = new Intent(ActivityZuiJinActivity.this, ActivityHomeLianxiRenWu.class);
                                        intent.putExtra("CourseId", soonSectionBean.t.getCourseId());
                                        intent.putExtra("courseTestId", soonSectionBean.t.getTaskId());
                                        intent.putExtra("title", soonSectionBean.t.getTitle());
                                        startActivity(intent);
                                        break;
                                    case "text":
                                        // Text, discuss, audio and download all open
                                        // HomeCourseContentActivity with nearly the same extras
                                        // and differ in the "type" value. Download sends no
                                        // "content" but may send "url".
                                        intent = new Intent(ActivityZuiJinActivity.this, HomeCourseContentActivity.class);
                                        intent.putExtra("type", "text");
                                        intent.putExtra("courseChapterId", soonSectionBean.t.getId());
                                        intent.putExtra("title", soonSectionBean.t.getTitle());
                                        intent.putExtra("courseId", soonSectionBean.t.getCourseId());
                                        intent.putExtra("categoryId", soonSectionBean.t.getCategoryId());
                                        intent.putExtra("content", soonSectionBean.t.getContent());
                                        intent.putExtra("taskId", soonSectionBean.t.getTaskId());
                                        intent.putExtra("Status", soonSectionBean.t.getStatus());
                                        startActivity(intent);
                                        break;
                                    //讨论
                                    case "discuss":
                                        intent = new Intent(ActivityZuiJinActivity.this, HomeCourseContentActivity.class);
                                        intent.putExtra("type", "discuss");
                                        intent.putExtra("courseChapterId", soonSectionBean.t.getId());
                                        intent.putExtra("title", soonSectionBean.t.getTitle());
                                        intent.putExtra("courseId", soonSectionBean.t.getCourseId());
                                        intent.putExtra("categoryId", soonSectionBean.t.getCategoryId());
                                        intent.putExtra("content", soonSectionBean.t.getContent());
                                        intent.putExtra("taskId", soonSectionBean.t.getTaskId());
                                        intent.putExtra("Status", soonSectionBean.t.getStatus());
                                        startActivity(intent);
                                        break;
                                    // 视频
                                    case "video":
                                        // Video skips the Intent and goes through
                                        // VideoPlayerActivity.intentTo in portrait mode. It passes
                                        // the row's content, the number from PolyvBitRate.ziDong,
                                        // two false flags, and the course, category, task and row
                                        // ids.
                                        VideoPlayerActivity.intentTo(ActivityZuiJinActivity.this, VideoPlayerActivity.PlayMode.portrait, soonSectionBean.t.getContent(), PolyvBitRate.ziDong.getNum(), false, false,
                                                soonSectionBean.t.getCourseId(), soonSectionBean.t.getCategoryId(), soonSectionBean.t.getTaskId(),soonSectionBean.t.getId());
                                        break;
                                    // 音频
                                    case "audio":
                                        intent = new Intent(ActivityZuiJinActivity.this, HomeCourseContentActivity.class);
                                        intent.putExtra("type", "audio");
                                        intent.putExtra("title", soonSectionBean.t.getTitle());
                                        intent.putExtra("courseChapterId", soonSectionBean.t.getId());
                                        intent.putExtra("courseId", soonSectionBean.t.getCourseId());
                                        intent.putExtra("categoryId", soonSectionBean.t.getCategoryId());
                                        intent.putExtra("content", soonSectionBean.t.getContent());
                                        intent.putExtra("taskId", soonSectionBean.t.getTaskId());
                                        intent.putExtra("Status", soonSectionBean.t.getStatus());
                                        startActivity(intent);
                                        break;
                                    // 下载
                                    case "download":
                                        intent = new Intent(ActivityZuiJinActivity.this, HomeCourseContentActivity.class);
                                        intent.putExtra("type", "download");
                                        intent.putExtra("courseChapterId", soonSectionBean.t.getId());
                                        intent.putExtra("title", soonSectionBean.t.getTitle());
                                        intent.putExtra("courseId", soonSectionBean.t.getCourseId());
                                        intent.putExtra("categoryId", soonSectionBean.t.getCategoryId());
                                        intent.putExtra("taskId", soonSectionBean.t.getTaskId());
                                        intent.putExtra("Status", soonSectionBean.t.getStatus());
                                        // Only the first entry of the URL list is passed on; a
                                        // null or empty list leaves "url" unset and the screen
                                        // still opens.
                                        if (soonSectionBean.t.getUrl() != null && soonSectionBean.t.getUrl().size() > 0) {
                                            intent.putExtra("url", soonSectionBean.t.getUrl().get(0));
                                        }
                                        startActivity(intent);
                                        break;
                                }
                                break;

                        }
                    }
                }

            }
        });
        // The first request is issued last, once the adapter and both listeners are in place.
        initNetWork();
    }

    /**
     * Creates a fresh presenter on each call. It requests data with the stored user token and the
     * fixed arguments "1" and "5450", handing over the adapter on this first load.
     */
    public void initNetWork() {
        zuiJinStudyPresenter = new ZuiJinStudyPresenter(this, this);
        zuiJinStudyPresenter.getZuiJinStudy(sectionAdapter, AppConstant.getUserToken(this), "1", "5450");
    }

    /**
     * Bound only to the back icon; a tap closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Called by the presenter with a response. It appends to mSoonLisBean rather than replacing
     * it, so a reload must clear the list first, as the refresh runnable does.
     */
    @Override
    public void getZuiJinStudy(ZuiJinStudyBean zuiJinStudyBean) {
        // Null data and an empty data list both end by showing default_empty, and every path
        // notifies the adapter.
        if (zuiJinStudyBean.getData() != null) {
            if (zuiJinStudyBean.getData().size() > 0) {
                for (int i = 0; i < zuiJinStudyBean.getData().size(); i++) {
                    // Each group first adds a header row built from getT(). Example: two groups
                    // holding 3 items and a null item list give 1+3+1 = 5 rows, with headers at
                    // positions 0 and 4.
                    mSoonLisBean.add(new SoonSectionBean(true, zuiJinStudyBean.getData().get(i).getT(), true));
                    if (zuiJinStudyBean.getData().get(i).getItem() != null) {
                        for (int j = 0; j < zuiJinStudyBean.getData().get(i).getItem().size(); j++) {
                            // One row per entry of getItem(); a null item list leaves the group as
                            // a lone header.
                            mSoonLisBean.add(new SoonSectionBean(zuiJinStudyBean.getData().get(i).getItem().get(j)));
                        }
                    }
                }
            } else {
                mEmptyView = View.inflate(ActivityZuiJinActivity.this, R.layout.default_empty, null);
                sectionAdapter.setEmptyView(mEmptyView);
            }
            sectionAdapter.notifyDataSetChanged();
        } else {
            mEmptyView = View.inflate(ActivityZuiJinActivity.this, R.layout.default_empty, null);
            sectionAdapter.setEmptyView(mEmptyView);
            //传数据到null时候加载这个
            sectionAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Only registers the pull-to-refresh listener; it does not load anything itself.
     */
    public void shuaxin() {
        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {//下拉刷新的监听器
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The Handler is created with the activity on the main thread, so the runnable
                // runs there.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After 2000 ms, the rows are emptied and the adapter notified before the
                        // new request. This keeps the new response from being appended to the old
                        // rows, and this time null is passed in place of the adapter.
                        mSoonLisBean.clear();
                        sectionAdapter.notifyDataSetChanged();
                        zuiJinStudyPresenter.getZuiJinStudy(null, AppConstant.getUserToken(ActivityZuiJinActivity.this), "1", "5450");
                        // The pull indicator is closed here, right after the request is issued,
                        // not from getZuiJinStudy.
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, so a refresh pulled less than
        // two seconds before the screen closes never runs afterwards.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
