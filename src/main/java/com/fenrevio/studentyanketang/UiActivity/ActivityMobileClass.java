/*
 * Shows the signed-in student's course list and routes a tapped course either into its classroom
 * page or to the sign-in page. onCreateViews builds the adapter over the shared mData list, fires
 * the first course request and wires the item-click and pull-to-refresh handlers. The presenter
 * answers through getCustmyMobileListBean, which rebuilds mData in place. A tap stores the chosen
 * course's ids and name in fields and asks the enter presenter about it. enterKetang then reads
 * those fields, so they must be set before that request is sent.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.EnterKeTangBean;
import com.fenrevio.studentyanketang.UiBean.MobileMyCourseBean;
import com.fenrevio.studentyanketang.UiBean.SelectionMobileMyCourseBean;
import com.fenrevio.studentyanketang.UiPresenter.home.ImplMobileCourseView;
import com.fenrevio.studentyanketang.UiPresenter.home.MobileCoursePresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.EnTerKeTangPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.EnTerKeTangView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.MobileClassAdapter1;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenters call back into this activity through the two view interfaces it implements.
 */
public class ActivityMobileClass extends BaseActivity implements ImplMobileCourseView, EnTerKeTangView {
    @BindView(R.id.c_smartRefresh)
    SmartRefreshLayout c_smartRefresh;
    @BindView(R.id.tv_title)
    TextView topTitle;
    @BindView(R.id.rl_home_class_add)
    RelativeLayout rel_signbutton;
    @BindView(R.id.recyclview1)
    RecyclerView mRecycleView1;
    /**
     * The adapter holds the same mData list that getCustmyMobileListBean fills, so changes show up
     * after notifyDataSetChanged.
     */
    MobileClassAdapter1 mobileClassAdapter1;
    private MobileCoursePresenter mobileCoursePresenter;
    private EnTerKeTangPresenter enTerKeTangPresenter;
    /**
     * Posts the delayed refresh work; onDestroy clears it.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Set by the item click and read later by enterKetang when the server answers, so a second tap
     * before the answer overwrites the first course's values.
     */
    private String getMobileCourseId, getCourseId, getName,getMobileCourseLearnId;
    private List<SelectionMobileMyCourseBean> mData;
    private View mEmptyView;
    /**
     * Records which course type was tapped last; it is empty until the first handled tap.
     */
    String type = "";

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        topTitle.setText("智慧课堂");
        // mData must exist before the adapter is built, because the adapter keeps this very list.
        mData = new ArrayList<>();
        mRecycleView1.setLayoutManager(new LinearLayoutManager(this));
        mobileClassAdapter1 = new MobileClassAdapter1(mData);
        View view = View.inflate(this, R.layout.emimag_layout, null);
        // The footer is added before the adapter is attached to the RecyclerView.
        mobileClassAdapter1.addFooterView(view);
        mRecycleView1.setAdapter(mobileClassAdapter1);
        // initNetWork has to run before setItemOnClick and shuanxin, because both of their
        // handlers use the presenters it creates.
        initNetWork();
        setItemOnClick();
        shuanxin();
    }

    @OnClick({R.id.iv_notice, R.id.rl_home_class_add})
    public void setOnClick(View  view) {

        switch (view.getId())
        {
            // Opens the sign page with "xy" set to "隐藏", while enterKetang passes "显示" under the
            // same key.
            case R.id.rl_home_class_add:
                Intent intent = new Intent(this, ActivityCourseSign.class);
                intent.putExtra("xy","隐藏");
                startActivity(intent);
                break;
            case R.id.iv_notice:
                finish();
                break;
        }
    }

    /**
     * 课程列表点击事件
     */
    public void setItemOnClick() {
        mobileClassAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes mData directly; the list holds both group rows and
                // course rows.
                SelectionMobileMyCourseBean selectData = mData.get(position);
                //获取数据
                MobileMyCourseBean.DataBean.ItemBean dataBean = selectData.t;
                // An empty or null type, or any type other than the three cases, leaves the fields
                // alone and sends no request.
                if (!TextUtils.isEmpty(dataBean.getType())) {
                    switch (dataBean.getType()) {
                        case "course":
                            type = "course";
                            getMobileCourseId = dataBean.getMobileCourseId();
                            getCourseId = dataBean.getCourse_id();
                            getName = dataBean.getName();
                            enTerKeTangPresenter.EnTerKeTang(AppConstant.getUserToken(ActivityMobileClass.this), dataBean.getMobileCourseId());
                            break;
                        case "learning":
                            type = "learning";
                            getMobileCourseId = dataBean.getMobileCourseId();
                            getCourseId = dataBean.getCourse_id();
                            getName = dataBean.getName();
                            enTerKeTangPresenter.EnTerKeTang(AppConstant.getUserToken(ActivityMobileClass.this), dataBean.getMobileCourseId());
                            break;
                        case "mobileCourse":
                            type = "mobileCourse";
                            getMobileCourseId = dataBean.getMobileCourseId();
                            getCourseId = dataBean.getCourse_id();
                            getName = dataBean.getName();
                            // Only the "mobileCourse" case also stores the learn id; the other two
                            // keep whatever value was stored before.
                            getMobileCourseLearnId = dataBean.getMobileCourseLearnId();
                            // The answer comes back through enterKetang, which needs the fields
                            // set just above.
                            enTerKeTangPresenter.EnTerKeTang(AppConstant.getUserToken(ActivityMobileClass.this), dataBean.getMobileCourseId());
                            break;
                    }
                }
            }
        });
    }


    public void initNetWork() {
        mobileCoursePresenter = new MobileCoursePresenter(this, ActivityMobileClass.this);
        // Sends the first list request right away; the answer comes back through
        // getCustmyMobileListBean.
        mobileCoursePresenter.myCourseKeCheng(AppConstant.getUserToken(ActivityMobileClass.this));
        enTerKeTangPresenter = new EnTerKeTangPresenter(this, this);
    }

    @Override
    public void getCustmyMobileListBean(MobileMyCourseBean mobileMyCourseBean) {
        // Flattens the server groups into one list: each group adds a row built from its type,
        // then one row per item. For example, two groups, the first with three items and the
        // second with a null item list, give five rows: header, three items, header.
        if (mobileMyCourseBean.getData() != null && mobileMyCourseBean.getData().size() > 0) {
            // Clearing first stops a refresh from adding the rows a second time.
            mData.clear();
            for (int i = 0; i < mobileMyCourseBean.getData().size(); i++) {
                mData.add(new SelectionMobileMyCourseBean(true, mobileMyCourseBean.getData().get(i).getType(),true));
                if (mobileMyCourseBean.getData().get(i).getItem() != null) {
                    for (int j = 0; j < mobileMyCourseBean.getData().get(i).getItem().size(); j++) {
                        mData.add(new SelectionMobileMyCourseBean(mobileMyCourseBean.getData().get(i).getItem().get(j)));
                    }
                }
            }

        } else {
            // A null or empty answer clears the old rows and shows the empty layout. A new empty
            // view is inflated on each such answer.
            mData.clear();
            mEmptyView = View.inflate(this, R.layout.default_empty, null);
            mobileClassAdapter1.setEmptyView(mEmptyView);

        }
        mobileClassAdapter1.notifyDataSetChanged();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobileclass;
    }

    @Override
    public void enterKetang(EnterKeTangBean enterKeTangBean) {
        // Null data means the course has no open class; the toast says the teacher has not started
        // it.
        if(enterKeTangBean.getData() == null){
            ToastUtil.showMessage("该课程老师暂未开课");
        }else {
            // Students already signed in go straight to the course page, and the rest go to the
            // sign page. Both get the learn id from this answer, not from the stored field.
            if (enterKeTangBean.getData().isIsSignIn()) {
                //进入课堂数据页
                Intent intent = new Intent(this, ActivityMobileMyCourse.class);
                intent.putExtra("MobileCourseId", getMobileCourseId);//课程id
                intent.putExtra("CourseId", getCourseId);//课程id
                intent.putExtra("titleName", getName);//titleLabel
                intent.putExtra("mobileCourseLearnId", enterKeTangBean.getData().getMobileCourseLearnId());
                startActivity(intent);
                Log.e("MobileCourseId", getMobileCourseId+":"+ getCourseId+":"+getName);
            } else {
                Intent intent1 = new Intent(this, ActivityCourseSign.class);//进入签到页
                intent1.putExtra("MobileCourseId", getMobileCourseId);//课程id
                intent1.putExtra("CourseId", getCourseId);//课程id
                intent1.putExtra("titleName", getName);//titleLabel
                intent1.putExtra("mobileCourseLearnId", enterKeTangBean.getData().getMobileCourseLearnId());
                // The countdown value comes from the server answer and is passed on unchanged.
                intent1.putExtra("daojishi", enterKeTangBean.getData().getTime());//课程进入倒计时
                intent1.putExtra("xy", "显示");
                startActivity(intent1);

            }
        }
    }
    public void shuanxin() {
        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload waits 2000 ms. finishRefresh is called right after the request is
                // sent, not when its answer arrives.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mobileCoursePresenter.myCourseKeCheng(AppConstant.getUserToken(ActivityMobileClass.this));
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed refresh, so it cannot run the presenter against a destroyed
        // activity.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
