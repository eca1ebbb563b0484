/*
 * Shows the signed-in user's private-message conversations in a pull-to-refresh list. The
 * presenter loads the list and hands it back through getPrivateSiXinList, which refills mList in
 * place and switches the empty-state text on or off. A swipe-delete only sends a request; its
 * getDeletePrivate callback triggers another load, so the screen shows the server's list instead
 * of removing the row locally. Tapping a row opens the chat page with the conversation id and both
 * user ids.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.DeletePrivateBean;
import com.fenrevio.studentyanketang.UiBean.PrivateSiXinListBean;
import com.fenrevio.studentyanketang.UiCustView.SwipeMenuLayout;
import com.fenrevio.studentyanketang.UiPresenter.userful.PrivateLiaoTianPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.privatesixinView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.adapters.MesgFragAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信列表（消息页点“私信”进入）。
 * 每行是一个会话：点击进入 PrivateLetterDetilsActivity 聊天，左滑删除该会话；每次回到本页都重新加载，
 * 以便更新未读数。
 */
public class ActivityNewsList extends BaseActivity implements privatesixinView {

    private TextView topTitle;
    private SmartRefreshLayout c_smartRefresh;
    private RecyclerView mRecycleView;
    private TextView tv_empty;
    /**
     * 适配器持有同一个列表，只改内容不重新赋值
     */
    private List<PrivateSiXinListBean.DataBean> mList = new ArrayList<>();
    private MesgFragAdapter mesgFragAdapter;
    private PrivateLiaoTianPresenter privateLiaoTianPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        topTitle = findViewById(R.id.topTitle);
        c_smartRefresh = findViewById(R.id.c_smartRefresh);
        mRecycleView = findViewById(R.id.mRecycleView);
        tv_empty = findViewById(R.id.tv_news_empty);
        topTitle.setText("私信");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mesgFragAdapter = new MesgFragAdapter(this, mList);
        mRecycleView.setAdapter(mesgFragAdapter);
        // Both callbacks get an adapter position and use it to index mList, which is the same list
        // the adapter draws from.
        mesgFragAdapter.setOnDelListener(new MesgFragAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos, SwipeMenuLayout mSwipeMenuLayout) {
                // Only the delete request is sent here; the row stays until the reloaded list
                // arrives.
                privateLiaoTianPresenter.getDeteleNetWork(ActivityNewsList.this, mList.get(pos).getId());
            }

            @Override
            public void onItem(int pos, SwipeMenuLayout mSwipeMenuLayout) {
                PrivateSiXinListBean.DataBean bean = mList.get(pos);
                Intent intent = new Intent(ActivityNewsList.this, PrivateLetterDetilsActivity.class);
                intent.putExtra("id", bean.getId());//会话id
                // The real name is shown when present, otherwise the nickname; e.g. an empty
                // from_truename with nickname "abc" sends "abc".
                intent.putExtra("name", TextUtils.isEmpty(bean.getFrom_truename()) ? bean.getFrom_nickname() : bean.getFrom_truename());
                intent.putExtra("fromId", bean.getFromId());//跟谁聊天
                intent.putExtra("toId", AppConstant.getUserIds(ActivityNewsList.this));//自己id
                startActivity(intent);
            }
        });

        // Conversations come back as one list, so load-more paging is switched off and only
        // pull-to-refresh is used.
        c_smartRefresh.setEnableLoadmore(false);
        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                privateLiaoTianPresenter.PrivateliaoTainList(ActivityNewsList.this);
                // The spinner is closed right away; the list itself changes later, when
                // getPrivateSiXinList is called with the reply.
                refreshlayout.finishRefresh();
            }
        });
        // Created last, but the listeners above only use it when they fire, not while they are
        // being registered.
        privateLiaoTianPresenter = new PrivateLiaoTianPresenter(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is also the first load of the page; onCreateViews itself makes no list request.
        privateLiaoTianPresenter.PrivateliaoTainList(this);
    }

    /**
     * 删除后重新加载列表，显示服务器上的结果
     */
    @Override
    public void getDeletePrivate(DeletePrivateBean deletePrivateBean) {
        privateLiaoTianPresenter.PrivateliaoTainList(this);
    }

    @Override
    public void getPrivateSiXinList(PrivateSiXinListBean privateSiXinListBean) {
        // Null data is treated as an empty list, which clears the old rows and shows the empty
        // text.
        mList.clear();
        if (privateSiXinListBean.getData() != null) {
            mList.addAll(privateSiXinListBean.getData());
        }
        tv_empty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mesgFragAdapter.notifyDataSetChanged();
    }
}
