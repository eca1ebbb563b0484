/*
 * Shows the user's past classes as a sectioned list. A presenter requests the data with the user's
 * token, and getWangQiKeTang flattens the grouped reply into header and item entries in
 * myCourseList, which the adapter displays. Tapping an entry that has a course id opens
 * ActivityWangQiXq. A pull-to-refresh waits two seconds and then repeats the request. The reply
 * callback writes to myCourseList and the adapter, which initClass creates right after it starts
 * the request.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.SectionWangQiKeTangBean;
import com.fenrevio.studentyanketang.UiBean.WangQiKeTangBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.WangQiKeTangPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.WangQiKeTangView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.adapters.WangQiKeTangAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityPastClass extends BaseActivity implements WangQiKeTangView {

    @BindView(R.id.pastRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.c_smartRefresh)
    SmartRefreshLayout c_smartRefresh;
    /**
     * A flat list that mixes group headers and course entries; the adapter holds this same
     * instance, so changes must mutate it in place and then notify the adapter.
     */
    List<SectionWangQiKeTangBean> myCourseList;
    private WangQiKeTangAdapter wangQiKeTangAdapter;
    private View mEmptyView;
    private WangQiKeTangPresenter qiKeTangPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_pastclass;
    }
    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);

        // initClass runs before shuaxin, so the presenter exists by the time a refresh can call
        // it.
        initClass();
        shuaxin();
    }
    /**
     * The iv_notice view works as the back control and simply closes this screen.
     */
    @OnClick(R.id.iv_notice)
    void onClick() {
        finish();
    }
    public void initClass() {
        initNetWork();
        myCourseList = new ArrayList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given myCourseList itself, not a copy, which is why later clear and add
        // calls show up after notifyDataSetChanged.
        wangQiKeTangAdapter = new WangQiKeTangAdapter(myCourseList);
        mRecycleView.setAdapter(wangQiKeTangAdapter);
        setOnItemClick();

    }

    public void initNetWork() {
        // The activity is passed both as context and as the view callback, so replies arrive in
        // getWangQiKeTang.
        qiKeTangPresenter = new WangQiKeTangPresenter(this, this);
        qiKeTangPresenter.GetWangQiKeTangList(AppConstant.getUserToken(this));
    }



    @Override
    public void getWangQiKeTang(WangQiKeTangBean wangQiKeTangBean) {
        // A null or empty reply skips the rebuild entirely, so the old entries stay on screen
        // rather than being cleared.
        if (wangQiKeTangBean.getData() != null && wangQiKeTangBean.getData().size() > 0) {
            myCourseList.clear();
            for (int i = 0; i < wangQiKeTangBean.getData().size(); i++) {
                // Groups with null or empty items add nothing; for example, groups A with two
                // items and B with none yield header A, A1, A2, and no header for B.
                if (wangQiKeTangBean.getData().get(i).getItem() != null && wangQiKeTangBean.getData().get(i).getItem().size() > 0) {
                    // The header entry carries the group's type.
                    myCourseList.add(new SectionWangQiKeTangBean(true, wangQiKeTangBean.getData().get(i).getType(), true));

                    if (wangQiKeTangBean.getData().get(i).getItem() != null) {
                        for (int j = 0; j < wangQiKeTangBean.getData().get(i).getItem().size(); j++) {
                            myCourseList.add(new SectionWangQiKeTangBean(wangQiKeTangBean.getData().get(i).getItem().get(j)));
                        }
                    }
                } else {
                    mEmptyView = View.inflate(ActivityPastClass.this, R.layout.default_empty, null);
                }
            }
        }
        // Runs on every reply, including empty ones, so the adapter redraws whatever the list
        // holds.
        wangQiKeTangAdapter.notifyDataSetChanged();
    }



    public void setOnItemClick() {
        wangQiKeTangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only entries that carry an item in t can navigate; entries without one are
                // ignored on tap.
                if (myCourseList.get(position).t != null) {
                    WangQiKeTangBean.DataBean.ItemBean itemBean = myCourseList.get(position).t;
                    // An entry with an empty or null course id also does nothing when tapped.
                    if (!TextUtils.isEmpty(itemBean.getCourseId())) {
                        Intent intent = new Intent(ActivityPastClass.this, ActivityWangQiXq.class);
                        // The course id, mobile course id and name travel to ActivityWangQiXq
                        // under the extra keys courseID, mobilecourseid and title.
                        intent.putExtra("courseID", itemBean.getCourseId());
                        intent.putExtra("mobilecourseid", itemBean.getMobileCourseId());
                        intent.putExtra("title", itemBean.getName());
                        startActivity(intent);
                    }
                }
            }
        });
    }
    public  void shuaxin()
    {
        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                final Handler handler = new Handler();
                // After a 2000 ms delay, the request is sent again and the refresh indicator is
                // stopped at once, without waiting for the reply to arrive.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        qiKeTangPresenter.GetWangQiKeTangList(AppConstant.getUserToken(ActivityPastClass.this));
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
    }
}
