/*
 * Shows the user's top-up records in a pull-to-refresh list. Loading goes through
 * MyChongZhiXiaoFeiPresenter, which answers through getChongZhi. The fragment requests page "1"
 * when it is created, on each pull-down refresh, and whenever an EventBus event of type "payok"
 * arrives. It is registered on EventBus from initOnCreateView until onDestroy.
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
import com.fenrevio.studentyanketang.adapters.AccountChongZhJiluAdapter;
import com.fenrevio.studentyanketang.evenbus.PublicDataEvenBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountChongZhiFragment extends BaseFragment implements MeShouRuXiaoFeiView {
    @BindView(R.id.pubRecycle)
    RecyclerView mRecycleView;
    @BindView(R.id.c_smartRefresh)
    SmartRefreshLayout c_smartRefresh;
    private AccountChongZhJiluAdapter accountChongZhJiluAdapter;
    private View mEmptyView;
    /**
     * Backing list shared with the adapter: getChongZhi only clears and refills this same instance
     * and never replaces it, so the adapter keeps reading the current rows.
     */
    private List<ChongZhiJiluBean.DataBean> AllChongZhiList;
    private MyChongZhiXiaoFeiPresenter myIncomePresenter;

    @Override
    public int getFragemetViewLayout() {
        return R.layout.activity_common_recycleview;
    }

    @Override
    public void initOnCreateView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        inintData();
    }

    /**
     * The adapter is built before the first request goes out, so getChongZhi already has an
     * adapter to notify when the answer comes back.
     */
    public void inintData() {
        AllChongZhiList = new ArrayList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        accountChongZhJiluAdapter = new AccountChongZhJiluAdapter(AllChongZhiList);
        myIncomePresenter = new MyChongZhiXiaoFeiPresenter(this, mActivity);
        myIncomePresenter.getChongZhiNetWork(AppConstant.getUserToken(mActivity),"1");
        mRecycleView.setAdapter(accountChongZhJiluAdapter);
        refresh();
    }

    @Override
    public void getXiaoFei(XiaofeiJiluBean xiaofeiJiluBean) {

    }

    @Override
    public void getChongZhi(ChongZhiJiluBean chongZhiJiluBean) {
        // Both branches empty the list first, so each answer replaces the old rows instead of
        // adding to them. A missing or empty data list leaves zero rows and sets a freshly
        // inflated default_empty view.
        if (chongZhiJiluBean.getData() != null && chongZhiJiluBean.getData().size() > 0) {
            AllChongZhiList.clear();
            AllChongZhiList.addAll(chongZhiJiluBean.getData());
        } else {
            AllChongZhiList.clear();
            mEmptyView = View.inflate(mActivity, R.layout.default_empty, null);
            accountChongZhJiluAdapter.setEmptyView(mEmptyView);
        }
        accountChongZhJiluAdapter.notifyDataSetChanged();
    }
    public void refresh(){
        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Waits 2000 ms, requests page "1" again and then ends the refresh indicator at
                // once, without waiting for the answer, which arrives later through getChongZhi.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myIncomePresenter.getChongZhiNetWork(AppConstant.getUserToken(mActivity), "1");
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PublicDataEvenBus receiverEvenBus) {

        // Only the "payok" type reloads page "1"; any other type is ignored.
        switch (receiverEvenBus.getTypeStr()){
            case "payok":
                myIncomePresenter.getChongZhiNetWork(AppConstant.getUserToken(mActivity), "1");
                break;
        }
    }

    public void initNetWork() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initOnCreateView; without it EventBus would keep a
        // reference to the destroyed fragment and go on delivering events to it.
        EventBus.getDefault().unregister(this);

    }
}
