/*
 * Shows the "notice" list in a RecyclerView with pull-to-refresh and load-more. On view creation
 * the presenter is created and asked for page 1. The reply comes back through getGongGaoList,
 * which replaces or appends to mlist depending on the loadmore flag left by the last gesture.
 * mShowType carries the page number for each request: a refresh resets it to 1 and a load-more
 * raises it before asking. After each edit of mlist, getGongGaoList calls notifyDataSetChanged so
 * the adapter, which was given mlist, redraws.
 */
package com.fenrevio.studentyanketang.UiFragment.news.childfragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiBean.GongGaoListBean;
import com.fenrevio.studentyanketang.UiBean.NewsReadsBean;
import com.fenrevio.studentyanketang.UiBean.TongZhiListBean;
import com.fenrevio.studentyanketang.UiPresenter.news.GongGaoTongZhiListPresenter;
import com.fenrevio.studentyanketang.UiPresenter.news.GongGaoTongZhiListView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.GongGaoAdapter;

import java.util.ArrayList;
import java.util.List;

public class GongGaosFragments extends BaseFragment implements GongGaoTongZhiListView {
    @BindView(R.id.c_smartRefresh)
    SmartRefreshLayout c_smartRefresh;
    @BindView(R.id.mRecycleview)
    RecyclerView mRecycleView;

    private GongGaoTongZhiListPresenter gongGaoTongZhiListPresenter;
    private View mEmptyView;
    /**
     * Page number sent to the presenter as a string. It starts at 1, a refresh sets it back to 1,
     * and each load-more adds 1.
     */
    int mShowType = 1;
    private GongGaoAdapter newsAdapter;

    /**
     * Rows handed to the adapter's constructor and edited in place by getGongGaoList.
     */
    private List<GongGaoListBean.DataBean.NotificationsBean>  mlist;
    @Override
    public void initOnCreateView(Bundle savedInstanceState) {

        mlist = new ArrayList<>();
        initNetWork();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(manager);
        newsAdapter = new GongGaoAdapter(mlist);
        mRecycleView.setAdapter(newsAdapter);
        newsAdapter.addData(mlist);
        mRecycleView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // Taps on items are accepted but do nothing in this list.
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The gesture listeners are installed only after the first request has been issued.
        shuaxin();
    }

    /**
     * Chooses how the next reply is merged: true appends, false replaces. It starts false, so the
     * first reply replaces.
     */
    boolean loadmore = false;

    //获取网络请求
    public void initNetWork() {
        gongGaoTongZhiListPresenter = new GongGaoTongZhiListPresenter(this, mActivity);
        // Asks for type "notice", page "1", with the stored user token. The result arrives in
        // getGongGaoList.
        gongGaoTongZhiListPresenter.getGongGaoTongZhiList(AppConstant.getUserToken(mActivity), "notice", "1");

    }

    @Override
    public void getGongGaoList(TongZhiListBean bean, final GongGaoListBean gongGaoListBean) {

        if (gongGaoListBean.getData() != null && gongGaoListBean.getData().getNotifications().size() > 0) {
            if (loadmore) {
                mlist.addAll(gongGaoListBean.getData().getNotifications());
            } else {
                mlist.clear();
                mlist.addAll(gongGaoListBean.getData().getNotifications());
            }
        } else {
            // An empty page after a load-more only shows a toast and leaves the rows alone. An
            // empty first page or refresh clears the rows and sets the empty layout.
            if (loadmore) {
                ToastUtil.showMessage("暂无数据可加载！");
            } else {
                mlist.clear();
                mEmptyView = View.inflate(mActivity, R.layout.default_empty, null);
                newsAdapter.setEmptyView(mEmptyView);
            }
        }
        // Runs in every branch, including the toast-only one.
        newsAdapter.notifyDataSetChanged();

    }

    @Override
    public void getNewsRead(NewsReadsBean bean) {

    }

    /**
     * Installs the refresh and load-more handlers on c_smartRefresh.
     */
    public void shuaxin() {

        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Waits 2000 ms before requesting. The indicator is finished right after the
                // request is sent, not when getGongGaoList runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Back to page 1 in replace mode, so the reply overwrites every row loaded
                        // so far.
                        mShowType = 1;
                        loadmore = false;
                        gongGaoTongZhiListPresenter.getGongGaoTongZhiList(AppConstant.getUserToken(mActivity), "notice", "1");
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        c_smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The counter and append mode are set at once, before the delay. From page 1, a
                // load-more requests page "2". An empty reply does not lower the counter, so the
                // next load-more asks for page 3.
                mShowType++;
                loadmore = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gongGaoTongZhiListPresenter.getGongGaoTongZhiList(AppConstant.getUserToken(getActivity()), "notice", "" + mShowType);
                        refreshlayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

    }


    @Override
    public int getFragemetViewLayout() {
        // This layout must hold the c_smartRefresh and mRecycleview ids that the binding looks up.
        return R.layout.public_common_newschild_list;
    }


}
