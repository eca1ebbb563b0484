/*
 * Shows a two-column list of entries for the course ids passed in the intent, and opens
 * ActivityKeTangShuJu for a tapped entry. onCreateViews reads the extras first, because initData
 * sends courseID and mobilecourseid to WangQiKeTangXqPresenter right away. Results come back
 * through getWangQiKeTang, which refills the shared beanList that both the adapter and the click
 * handler read. Pull-to-refresh repeats the same request after a delay on refreshHandler, and
 * onDestroy drops any posts still pending there.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.WangQiKeTangXqBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.WangQiKeTangXqPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.WangQiKeTangXqView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.adapters.WangQiKeTangXqAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityWangQiXq extends BaseActivity implements WangQiKeTangXqView {
    @BindView(R.id.c_smartRefresh)
    SmartRefreshLayout c_smartRefresh;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.topTitle)
    TextView topTitle;
    private WangQiKeTangXqPresenter wangQiKeTangXqPresenter;
    WangQiKeTangXqAdapter wangQiKeTangXqAdapter;
    /**
     * This same list instance is handed to the adapter, so it is changed in place with clear and
     * add rather than replaced.
     */
    private List<WangQiKeTangXqBean.DataBean> beanList;
    private String courseID, mobilecourseid;
    private String title;
    /**
     * A handler owned by this screen, so onDestroy can remove this screen's delayed refresh.
     */
    private final Handler refreshHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wangqiketang_xiangqing;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // This must run before initData, which reads mobilecourseid and courseID.
        getExtraData();
        beanList = new ArrayList<>();
        initData();
        mRecycleView.setLayoutManager(new GridLayoutManager(ActivityWangQiXq.this, 2));
        // The adapter wraps beanList itself, so later changes show up after notifyDataSetChanged.
        wangQiKeTangXqAdapter = new WangQiKeTangXqAdapter(beanList);
        mRecycleView.setAdapter(wangQiKeTangXqAdapter);
        wangQiKeTangXqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ActivityWangQiXq.this, ActivityKeTangShuJu.class);
                // position indexes beanList, which holds the entries in reverse of the order the
                // server sent them.
                intent.putExtra("mobileCourseLearnId", beanList.get(position).getMobileCourseLearnId());
                intent.putExtra("mobileCourseId", mobilecourseid);
                startActivity(intent);
            }
        });
        topTitle.setText(title);
        shuaxin();
    }

    public void initData() {
        wangQiKeTangXqPresenter = new WangQiKeTangXqPresenter(this, this);
        wangQiKeTangXqPresenter.getWangQiXiagQingList(AppConstant.getUserToken(this), mobilecourseid, courseID);
    }

    @Override
    public void getWangQiKeTang(WangQiKeTangXqBean wangQiKeTangXqBean) {
        // The list is cleared first so that a refresh replaces the entries instead of adding to
        // them.
        beanList.clear();
        if (wangQiKeTangXqBean.getData() != null && wangQiKeTangXqBean.getData().size() > 0) {
            // The entries are copied in reverse. For server data [A, B, C] (size 3): i=0 takes
            // index 2 (C), i=1 takes index 1 (B), and i=2 takes index 0 (A), giving [C, B, A].
            // Null or empty data leaves the list empty.
            for (int i = 0; i < wangQiKeTangXqBean.getData().size(); i++) {
                beanList.add(wangQiKeTangXqBean.getData().get(wangQiKeTangXqBean.getData().size() - i - 1));
            }
        }
        // Runs on every response, even an empty one, so a cleared list is shown as empty.
        wangQiKeTangXqAdapter.notifyDataSetChanged();
    }

    public void getExtraData() {
        // getStringExtra returns null for a missing key, and these values are passed to the
        // presenter as they are.
        courseID = getIntent().getStringExtra("courseID");
        mobilecourseid = getIntent().getStringExtra("mobilecourseid");
        title = getIntent().getStringExtra("title");
    }

    @OnClick({R.id.iv_notice})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_notice:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so a delayed refresh does not
        // run after the activity is destroyed.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 下拉刷新
     */
    public void shuaxin() {
        // This only installs the listener; nothing reloads until the user pulls.
        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {

                // Waits 2000 ms, then issues the request and ends the refresh indicator at once,
                // without waiting for the response.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        wangQiKeTangXqPresenter.getWangQiXiagQingList(AppConstant.getUserToken(ActivityWangQiXq.this), mobilecourseid, courseID);
                        refreshlayout.finishRefresh();
                    }
                }, 2000);

            }
        });
    }
}
