/*
 * Shows the student's assignments, loaded through MyHomeWorkPresenter, and lets the student filter
 * them by assignment kind and by course set. Each confirmed course set is saved as a row in a
 * greenDAO table, shown as a removable chip in list_tab, and turned by queryList into the
 * comma-separated id string that most reloads send. The presenter sends its results back through
 * myZuoYe, which refills the assignment list and the course-set picker. sub_btn, sure_btn, back_x
 * and the back key switch between the main view (lin1) and the filter panel (Lin2). onDestroy
 * empties the table, so saved filters last only while the activity is alive.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.MyHomeBiaoQianBean;
import com.fenrevio.studentyanketang.UiBean.MyZuoYeBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.MyHomeWorkPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.MyHomeWorkView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.GreenInitManager;
import com.fenrevio.studentyanketang.adapters.MyHomeWoreShaiXuanAdapter;
import com.fenrevio.studentyanketang.adapters.MyHomeWorkAdapter;
import com.fenrevio.studentyanketang.adapters.MyHomeWorkBiaoqianAdapter;
import com.fenrevio.studentyanketang.greendao.gen.MyHomeBiaoQianBeanDao;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 我的作业
 */
public class ActivityMyHomeWork extends BaseActivity implements MyHomeWorkView {

    @BindView(R.id.back_menu)
    ImageView back_menu;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    private MyHomeWorkAdapter myHomeWorkAdapter;
    private MyHomeWorkPresenter taskPresenter;
    /**
     * Main-thread handler that delays the pull-to-refresh reload; onDestroy clears its pending
     * callbacks.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Backing list shared by reference with myHomeWorkAdapter, so myZuoYe changes it in place
     * instead of replacing it.
     */
    private List<MyZuoYeBean.DataBean.ListBean> getCourseTask;
    @BindView(R.id.c_smartRefresh)
    SmartRefreshLayout c_smartRefresh;
    @BindView(R.id.im1)
    ImageView im1;
    @BindView(R.id.im2)
    ImageView im2;
    @BindView(R.id.im3)
    ImageView im3;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Assignment kind sent as the last argument of every reload: "homework", "online" or "file",
     * set by the three tab clicks.
     */
    private String zuoyeType = "homework";
    @BindView(R.id.mRecycleView2)
    RecyclerView mRecycleView2;
    @BindView(R.id.sub_btn)
    TextView sub_btn;
    @BindView(R.id.sure_btn)
    TextView sure_btn;
    @BindView(R.id.back_x)
    ImageView back_x;
    @BindView(R.id.choosetype)
    LinearLayout choosetype;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.Lin2)
    LinearLayout Lin2;
    @BindView(R.id.list_tab)
    RecyclerView list_tab;

    private MyHomeWoreShaiXuanAdapter myHomeWoreShaiXuanAdapter;
    /**
     * Backing list of the course-set picker in the filter panel; myZuoYe replaces it only when a
     * response has course sets, otherwise the old entries stay.
     */
    private List<MyZuoYeBean.DataBean.CourseSetsBean> mListCourse;
    /**
     * Course set tapped in the picker and waiting for sure_btn; sub_btn sets it and the title back
     * to null.
     */
    private String getCourseSetId;
    private String getCourseTitle;

    /**
     * Scratch list rebuilt from mHashListId each time so it can be joined into a string.
     */
    private List<String> mListId;
    /**
     * Course-set ids confirmed during this session; it stops the same id from triggering a second
     * request, and RemovDB drops ids from it.
     */
    private Set<String> mHashListId;

    /**
     * Backing list of the chip adapter, reloaded from the whole table by insertDB.
     */
    List<MyHomeBiaoQianBean> listbean;
    private MyHomeBiaoQianBeanDao myHomeBiaoQianBeanDao;
    /**
     * Buffer that queryList reuses; it is cleared only when the table has rows.
     */
    private List<String> listIdAll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myhomework;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        topTitle.setText("我的作业");
        // The DAO must exist before anything calls insertDB, RemovDB or queryList.
        myHomeBiaoQianBeanDao = GreenInitManager.getDaoSession().getMyHomeBiaoQianBeanDao();
        mListId = new ArrayList<String>();
        mHashListId = new HashSet<String>();
        listbean = new ArrayList<>();
        //查询的数据集合
        listIdAll = new ArrayList<>();
        getCourseTask = new ArrayList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        myHomeWorkAdapter = new MyHomeWorkAdapter(getCourseTask);
        mRecycleView.setVisibility(View.VISIBLE);
        mRecycleView.setAdapter(myHomeWorkAdapter);
        mListCourse = new ArrayList<>();
        myHomeWoreShaiXuanAdapter = new MyHomeWoreShaiXuanAdapter(mListCourse);
        mRecycleView2.setLayoutManager(new LinearLayoutManager(this));
        // Attaches the picker's tap listener before the adapter goes on the RecyclerView.
        publicRecy2OnClick();
        mRecycleView2.setAdapter(myHomeWoreShaiXuanAdapter);
        // initNetTask creates taskPresenter, which the refresh, tab, confirm and chip handlers
        // call, so it runs while the activity is still being set up.
        initNetTask();
        initShaiXuan();
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView2.setNestedScrollingEnabled(false);
        list_tab.setNestedScrollingEnabled(false);
        shuaxin();
        setOnItemClick();
    }

    /**
     * A tap only records the chosen course set and hands the position to the adapter; no request
     * is sent until sure_btn is pressed.
     */
    private void publicRecy2OnClick() {
        //筛选
        myHomeWoreShaiXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getCourseSetId = mListCourse.get(position).getId();
                getCourseTitle = mListCourse.get(position).getTitle();
                myHomeWoreShaiXuanAdapter.isboolean(true);
                myHomeWoreShaiXuanAdapter.setPosition(position);

            }
        });
    }

    /**
     * The flexbox manager lays the chips out in rows that wrap onto new lines.
     */
    private void initShaiXuan() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        list_tab.setLayoutManager(flexboxLayoutManager);
        myHomeWorkBiaoqianAdapter = new MyHomeWorkBiaoqianAdapter(listbean);
        list_tab.setAdapter(myHomeWorkBiaoqianAdapter);
        //底部删除
        myHomeWorkBiaoqianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // RemovDB deletes the row and reloads before the chip leaves listbean; the reload
                // reads the database, so it already leaves out the removed id.
                RemovDB(listbean.get(position).getCourseSetId());
                listbean.remove(position);
                myHomeWorkBiaoqianAdapter.notifyDataSetChanged();
            }
        });
    }

    public void initNetTask() {
        taskPresenter = new MyHomeWorkPresenter(this, this);
        // The first load passes the adapter and an empty course-set string, so no course filter is
        // applied and the default kind "homework" is used.
        taskPresenter.getChongZhiNetWork(myHomeWorkAdapter, AppConstant.getUserToken(this), "", zuoyeType);
    }

    @OnClick({R.id.back_menu, R.id.zuoye1, R.id.zuoye2, R.id.zuoye3, R.id.sub_btn, R.id.sure_btn, R.id.back_x})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.back_menu:
                finish();
                break;
            // Confirm: closes the filter panel, saves the pending selection, then reloads only if
            // the id is new this session.
            case R.id.sure_btn:
                choosetype.setVisibility(View.VISIBLE);
                myHomeWoreShaiXuanAdapter.isboolean(false);
                back_x.setVisibility(View.GONE);
                back_menu.setVisibility(View.VISIBLE);
                Lin2.setVisibility(View.GONE);
                lin1.setVisibility(View.VISIBLE);
                sub_btn.setVisibility(View.VISIBLE);
                sure_btn.setVisibility(View.GONE);
                // insertDB runs before the duplicate check, so confirming a set already chosen
                // still rewrites its row and refreshes the chips, but then returns without a
                // request.
                insertDB(getCourseTitle, getCourseSetId);
                // The id is empty when nothing was tapped since sub_btn cleared it; then nothing
                // is saved and no request goes out.
                if (!TextUtils.isEmpty(getCourseSetId)) {
                    if (mHashListId.contains(getCourseSetId)) {
                        return;
                    }
                    mHashListId.add(getCourseSetId);
                    // Builds the filter from the session set rather than from the table; for
                    // example the set {"12","7"} becomes "12,7", in HashSet iteration order.
                    mListId.clear();
                    for (String id : mHashListId) {
                        mListId.add(id);
                    }
                    String s = TextUtils.join(",", mListId);
                    taskPresenter.getChongZhiNetWork(null, AppConstant.getUserToken(this), s, zuoyeType);
                }
                break;
            // Closes the filter panel without saving; the pending selection stays until sub_btn
            // clears it.
            case R.id.back_x:
                back_x.setVisibility(View.GONE);
                /**
                 * 还原
                 */
                back_menu.setVisibility(View.VISIBLE);
                Lin2.setVisibility(View.GONE);
                lin1.setVisibility(View.VISIBLE);
                sub_btn.setVisibility(View.VISIBLE);
                sure_btn.setVisibility(View.GONE);
                choosetype.setVisibility(View.VISIBLE);
                break;
            // Opening the panel clears the pending selection, so confirming without a new tap does
            // nothing.
            case R.id.sub_btn:
                /**
                 *   隐藏
                 */
                getCourseSetId = null;
                getCourseTitle = null;
                back_x.setVisibility(View.VISIBLE);
                back_menu.setVisibility(View.GONE);
                Lin2.setVisibility(View.VISIBLE);
                lin1.setVisibility(View.GONE);
                sub_btn.setVisibility(View.GONE);
                sure_btn.setVisibility(View.VISIBLE);
                choosetype.setVisibility(View.GONE);

                break;
            // Each tab stores its kind, shows only its own indicator and highlight colour, and
            // reloads with the ids saved in the table.
            case R.id.zuoye1:
                /**
                 * 作业
                 */
                zuoyeType = "homework";
                im1.setVisibility(View.VISIBLE);
                im2.setVisibility(View.INVISIBLE);
                im3.setVisibility(View.INVISIBLE);
                tv1.setTextColor(Color.parseColor("#24B994"));
                tv2.setTextColor(Color.parseColor("#666666"));
                tv3.setTextColor(Color.parseColor("#666666"));
                taskPresenter.getChongZhiNetWork(null, AppConstant.getUserToken(this), queryList(), "homework");
                break;
            case R.id.zuoye2:
                /**
                 * 线上作业
                 */
                zuoyeType = "online";
                im1.setVisibility(View.INVISIBLE);
                im2.setVisibility(View.VISIBLE);
                im3.setVisibility(View.INVISIBLE);
                tv1.setTextColor(Color.parseColor("#666666"));
                tv2.setTextColor(Color.parseColor("#24B994"));
                tv3.setTextColor(Color.parseColor("#666666"));
                taskPresenter.getChongZhiNetWork(null, AppConstant.getUserToken(this), queryList(), "online");
                break;
            case R.id.zuoye3:
                /**
                 * 文件作业
                 */
                zuoyeType = "file";
                tv1.setTextColor(Color.parseColor("#666666"));
                tv2.setTextColor(Color.parseColor("#666666"));
                tv3.setTextColor(Color.parseColor("#24B994"));
                im1.setVisibility(View.INVISIBLE);
                im2.setVisibility(View.INVISIBLE);
                im3.setVisibility(View.VISIBLE);
                taskPresenter.getChongZhiNetWork(null, AppConstant.getUserToken(this), queryList(), "file");
                break;
            default:
                break;
        }
    }


    MyHomeWorkBiaoqianAdapter myHomeWorkBiaoqianAdapter;

    /***
     * 保存
     */
    private void insertDB(String getCourseTitle, String getCourseSetId) {
        if (!TextUtils.isEmpty(getCourseSetId)) {
            List<MyHomeBiaoQianBean> list = myHomeBiaoQianBeanDao.queryBuilder()
                    .where(MyHomeBiaoQianBeanDao.Properties.CourseSetId.eq(getCourseSetId))
                    .build()
                    .list();
            if (list != null) {
                myHomeBiaoQianBeanDao.deleteInTx(list);
            }
        }
        if (!TextUtils.isEmpty(getCourseSetId)) {
            myHomeBiaoQianBeanDao.insert(new MyHomeBiaoQianBean(null, getCourseTitle, getCourseSetId));
        }
        //添加到底集合边
        listbean.clear();
        listbean.addAll(myHomeBiaoQianBeanDao.queryBuilder().build().list());
        myHomeWorkBiaoqianAdapter.notifyDataSetChanged();
    }

    /***
     * 底部删除
     */
    private void RemovDB(String getCourseSetId) {
        //删除
        List<MyHomeBiaoQianBean> list = myHomeBiaoQianBeanDao.queryBuilder()
                .where(MyHomeBiaoQianBeanDao.Properties.CourseSetId.eq(getCourseSetId))
                .build().list();
        myHomeBiaoQianBeanDao.deleteInTx(list);
        mHashListId.remove(getCourseSetId);
        //刷新
        taskPresenter.getChongZhiNetWork(null, AppConstant.getUserToken(this), queryList(), zuoyeType);
    }


    @Override
    public void myZuoYe(MyZuoYeBean myZuoYeBean) {
        if (myZuoYeBean.getData().getList() != null && myZuoYeBean.getData().getList().size() > 0) {
            getCourseTask.clear();
            getCourseTask.addAll(myZuoYeBean.getData().getList());
            myHomeWorkAdapter.notifyDataSetChanged();
        } else {
            getCourseTask.clear();
            myHomeWorkAdapter.setEmptyView(View.inflate(this, R.layout.empty_layout, null));
            myHomeWorkAdapter.notifyDataSetChanged();
        }
        if (myZuoYeBean.getData().getCourseSets() != null && myZuoYeBean.getData().getCourseSets().size() > 0) {
            mListCourse.clear();
            mListCourse.addAll(myZuoYeBean.getData().getCourseSets());
            myHomeWoreShaiXuanAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 刷新
     */

    public void shuaxin() {
        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        taskPresenter.getChongZhiNetWork(null, AppConstant.getUserToken(ActivityMyHomeWork.this), queryList(), zuoyeType);
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
    }


    /***
     * 点击跳转
     */
    public void setOnItemClick() {
        // Chooses the next screen from the item's status, then its remark. "history" and
        // "finished" open the reviewed state, "reviewing" opens the pending state. Online and file
        // items go to ActivityOnLineType with taskId, courseid, a state label and the type. Items
        // without a remark go to HomeWorkResAnswerAc with the item id, or to
        // ActivityAnswerListData with the taskId. Any other status or remark does nothing.
        myHomeWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.isEmpty(getCourseTask.get(position).getStatus())) {
                    switch (getCourseTask.get(position).getStatus()) {
                        case "history":
                        case "finished":
                            //跳转 结果
                            if (!TextUtils.isEmpty(getCourseTask.get(position).getRemark())) {
                                switch (getCourseTask.get(position).getRemark()) {
                                    case "online":
                                        //线上
                                        Intent intent2 = new Intent(ActivityMyHomeWork.this, ActivityOnLineType.class);
                                        intent2.putExtra("taskId", getCourseTask.get(position).getTaskId());
                                        intent2.putExtra("courseid", getCourseTask.get(position).getCourseId());
                                        intent2.putExtra("state", "已批阅");
                                        intent2.putExtra("type", "online");
                                        startActivity(intent2);
                                        break;
                                    case "file":
                                        Intent intent3 = new Intent(ActivityMyHomeWork.this, ActivityOnLineType.class);
                                        intent3.putExtra("taskId", getCourseTask.get(position).getTaskId());
                                        intent3.putExtra("courseid", getCourseTask.get(position).getCourseId());
                                        intent3.putExtra("state", "已批阅");
                                        intent3.putExtra("type", "file");
                                        startActivity(intent3);
                                        break;
                                }
                            } else {
                                // Here courseTastId carries the item's own id, while the reviewing
                                // branch below passes getTaskId under the same key.
                                Intent intent1 = new Intent(ActivityMyHomeWork.this, HomeWorkResAnswerAc.class);
                                intent1.putExtra("CourseId", getCourseTask.get(position).getCourseId());
                                intent1.putExtra("courseTastId", getCourseTask.get(position).getId());
                                intent1.putExtra("title", getCourseTask.get(position).getTitle());
                                startActivity(intent1);
                            }
                            break;
                        case "reviewing":
                            //跳转 作答
                            if (!TextUtils.isEmpty(getCourseTask.get(position).getRemark())) {
                                switch (getCourseTask.get(position).getRemark()) {
                                    case "online":
                                        //线上
                                        Log.e("onlinerr", getCourseTask.get(position).getTestId() + "**");
                                        Intent intent = new Intent(ActivityMyHomeWork.this, ActivityOnLineType.class);
                                        intent.putExtra("taskId", getCourseTask.get(position).getTaskId());
                                        intent.putExtra("courseid", getCourseTask.get(position).getCourseId());
                                        intent.putExtra("state", "待批阅");
                                        intent.putExtra("type", "online");
                                        startActivity(intent);
                                        break;
                                    case "file":
                                        Log.e("onlinerr", getCourseTask.get(position).getTestId() + "--");
                                        Intent intent2 = new Intent(ActivityMyHomeWork.this, ActivityOnLineType.class);
                                        intent2.putExtra("taskId", getCourseTask.get(position).getTaskId());
                                        intent2.putExtra("courseid", getCourseTask.get(position).getCourseId());
                                        intent2.putExtra("state", "待批阅");
                                        intent2.putExtra("type", "file");
                                        startActivity(intent2);
                                        break;
                                }
                            } else {
                                Intent intent1 = new Intent(ActivityMyHomeWork.this, ActivityAnswerListData.class);
                                intent1.putExtra("CourseId", getCourseTask.get(position).getCourseId());
                                intent1.putExtra("courseTastId", getCourseTask.get(position).getTaskId());
                                startActivity(intent1);
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the pending callbacks keeps a delayed refresh from calling the presenter after
        // the activity is destroyed.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Empties the whole chip table, so the next visit starts with no saved course-set filters.
        if (myHomeBiaoQianBeanDao != null) {
            myHomeBiaoQianBeanDao.deleteAll();
        }
    }

    /**
     * 查询所有集合的数据
     */
    public String queryList() {
        List<MyHomeBiaoQianBean> list = myHomeBiaoQianBeanDao.queryBuilder()
                .build().list();
        if (list.size() > 0) {
            listIdAll.clear();
            for (int i = 0; i < list.size(); i++) {
                listIdAll.add(list.get(i).getCourseSetId() + "");
                Log.e("zhangsan", listIdAll.get(i));
            }
            String s2 = TextUtils.join(",", listIdAll);
            return s2;
        }
        return "";
    }

    @Override
    public void onBackPressed() {

        switch (lin1.getVisibility()) {
            case View.VISIBLE:
                finish();
                break;
            case View.GONE:
                choosetype.setVisibility(View.VISIBLE);
                back_x.setVisibility(View.GONE);
                back_menu.setVisibility(View.VISIBLE);
                Lin2.setVisibility(View.GONE);
                lin1.setVisibility(View.VISIBLE);
                sub_btn.setVisibility(View.VISIBLE);
                sure_btn.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }
}
