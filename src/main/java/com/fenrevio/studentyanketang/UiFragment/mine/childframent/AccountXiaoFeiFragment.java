/*
 * Shows the user's paid orders in a pull-to-refresh list, fed by MyChongZhiXiaoFeiPresenter
 * through the getXiaoFei callback. It requests page "1" with the "paid" filter when created and
 * again on each pull-down refresh. The top-up callback getChongZhi is left empty here, and unlike
 * the top-up list this fragment does not listen on EventBus.
 */
package com.fenrevio.studentyanketang.UiFragment.mine.childframent;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiBean.ChongZhiJiluBean;
import com.fenrevio.studentyanketang.UiBean.XiaofeiJiluBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.MeShouRuXiaoFeiView;
import com.fenrevio.studentyanketang.UiPresenter.userful.MyChongZhiXiaoFeiPresenter;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.adapters.AccountXiaoFeiJiluAadapter;

import java.util.ArrayList;
import java.util.List;

public class AccountXiaoFeiFragment extends BaseFragment implements MeShouRuXiaoFeiView {
    @BindView(R.id.pubRecycle)
    RecyclerView mRecycleView;
    AccountXiaoFeiJiluAadapter accountXiaoFeiJiluAadapter;
    /**
     * Kept as the same instance for the fragment's lifetime; getXiaoFei clears and refills it, so
     * the adapter built on it stays in step.
     */
    List<XiaofeiJiluBean.DataBean.OrdersBean> mAlllist;
    private View mEmptyView;

    @BindView(R.id.c_smartRefresh)
    SmartRefreshLayout c_smartRefresh;

    private MyChongZhiXiaoFeiPresenter myIncomePresenter;

    @Override
    public int getFragemetViewLayout() {
        return R.layout.activity_common_recycleview;
    }

    @Override
    public void initOnCreateView(Bundle savedInstanceState) {
        inintData();
    }

    public void inintData() {
        mAlllist = new ArrayList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        myIncomePresenter = new MyChongZhiXiaoFeiPresenter(this, mActivity);
        myIncomePresenter.getXiaoFeiNetWork(AppConstant.getUserToken(mActivity), "1", "paid");
        accountXiaoFeiJiluAadapter = new AccountXiaoFeiJiluAadapter(mAlllist);
        mRecycleView.setAdapter(accountXiaoFeiJiluAadapter);
        refresh();
    }

    @Override
    public void getXiaoFei(XiaofeiJiluBean xiaofeiJiluBean) {
        // Both branches clear the list first, so each answer replaces the earlier rows. With no
        // orders the list becomes empty, and a new default_empty view is inflated and set on every
        // such answer.
        if (xiaofeiJiluBean.getData().getOrders() != null && xiaofeiJiluBean.getData().getOrders().size() > 0) {
            mAlllist.clear();
            mAlllist.addAll(xiaofeiJiluBean.getData().getOrders());
        } else {
            mAlllist.clear();
            mEmptyView = View.inflate(mActivity, R.layout.default_empty, null);
            accountXiaoFeiJiluAadapter.setEmptyView(mEmptyView);
        }
        accountXiaoFeiJiluAadapter.notifyDataSetChanged();
    }

    @Override
    public void getChongZhi(ChongZhiJiluBean chongZhiJiluBean) {
    }

    public void refresh() {
        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // After 2000 ms it repeats the first request and closes the refresh indicator
                // straight away, so the indicator stops before the new orders arrive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myIncomePresenter.getXiaoFeiNetWork(AppConstant.getUserToken(mActivity), "1", "paid");
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
    }

    public void initNetWork() {
    }
}
