/*
 * Shows a paged list of discovery posts fetched with the user's token, with pull-to-refresh and
 * load-more, and lets the user open, like or unlike a post, view its images or open the poster's
 * page. MeFindListPresenter fetches a page by number and answers in getList, while
 * ZanMesgPresenter sends likes and answers in getRequest. Four fields steer how a response is
 * applied: page, isRefresh, isNeedRefresh and position. Each trigger sets them before it calls a
 * presenter, and getList reads them to choose between replacing the list, passing on a new page or
 * patching one row.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvBitRate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiPresenter.find.FindMineListView;
import com.fenrevio.studentyanketang.UiPresenter.find.ZanMesgPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.ZanMesgView;
import com.fenrevio.studentyanketang.UiPresenter.mine.MeFindListPresenter;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.MyFindAdapter;
import com.fenrevio.studentyanketang.beans.FindListBean;
import com.fenrevio.studentyanketang.beans.ZanMessageBean;

import java.util.ArrayList;
import java.util.List;

public class ActivityMineMfind extends BaseActivity implements FindMineListView, ZanMesgView {

    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lv_find_me)
    ListView lvFindMe;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.srl_smartRefresh)
    SmartRefreshLayout srlSmartRefresh;

    private MyFindAdapter adapter;
    private MeFindListPresenter presenter;
    private ZanMesgPresenter zanMesgPresenter;

    //是否刷新
    private boolean isRefresh = true;
    //起始页面
    private int page = 1;

    /**
     * Index of the row last opened or liked; onResume and getRequest turn it into a page number,
     * and getList uses it to find the row to patch.
     */
    private int position;
    /**
     * Set when the user opens or likes an item. onResume then reloads that row's page, and
     * getList updates the tapped row instead of appending.
     */
    private boolean isNeedRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_mfind;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        topTitle.setText("我的发现");
        iv_back.setVisibility(View.VISIBLE);
        isNeedRefresh = false;
        isRefresh = true;

        initRefreshView();
        // The first request is sent here, before the adapter below is created, while getList
        // writes into that adapter.
        getData();

        adapter = new MyFindAdapter(this);
        lvFindMe.setAdapter(adapter);
        adapter.setOnZanClickListener(new MyFindAdapter.OnZanClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The flag and index are set before any check, so even when the type is empty and
                // only a toast is shown, the next resume still reloads that row's page.
                isNeedRefresh = true;
                position = pos;
                if (!TextUtils.isEmpty(adapter.getItem(pos).getLocationType())){
                    switch (adapter.getItem(pos).getLocationType()) {
                        case "video"://视频点击
                                // Video posts open the player in portrait with the first entry of
                                // location as the video and automatic bitrate, along with the post
                                // id and type.
                                FindChildDetilsActivity.intentTo(ActivityMineMfind.this, FindChildDetilsActivity.PlayMode.portrait, adapter.getItem(pos).getLocation().get(0),
                                        PolyvBitRate.ziDong.getNum(), false, false,adapter.getItem(pos).getId(), adapter.getItem(pos).getLocationType());

                            break;

                        default://其他页面

                            // Any other non-empty type opens the same detail screen through a
                            // plain intent that carries only the id and type.
                            Intent intent = new Intent(ActivityMineMfind.this, FindChildDetilsActivity.class);
                            intent.putExtra("id", adapter.getItem(pos).getId());
                            intent.putExtra("type", adapter.getItem(pos).getLocationType());
                            startActivity(intent);
                            break;
                    }

                } else {
                    ToastUtil.showMessage("动态获取失败！");
                }

            }

            @Override
            public void onZanClick(int pos) {
                isNeedRefresh = true;
                position = pos;
                if (!TextUtils.isEmpty(adapter.getItem(pos).getIsLikes())){
                    // Only "no" and "ok" send a request, as "in" and "out"; any other value sends
                    // nothing, though the flag is already set.
                    switch (adapter.getItem(pos).getIsLikes()) {
                        case "no"://点赞
                            zanMesgPresenter.getNetWork(AppConstant.getUserToken(ActivityMineMfind.this), adapter.getItem(pos).getId(), "in");
                            break;
                        case "ok"://取消点赞
                            zanMesgPresenter.getNetWork(AppConstant.getUserToken(ActivityMineMfind.this), adapter.getItem(pos).getId(), "out");
                            break;
                    }
                }
            }

            @Override
            public void onHeadClick(int pos) {
                // The user's own posts open their own main page; anyone else's open the person
                // page with that user's id.
                if (adapter.getItem(pos).getUserId().equals(AppConstant.getUserIds(ActivityMineMfind.this))) {
                    Intent intent = new Intent(ActivityMineMfind.this, ActivityPersionMain.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ActivityMineMfind.this, PersonMessageActivity.class);
                    intent.putExtra("id", adapter.getItem(pos).getUserId());
                    startActivity(intent);
                }

            }

            @Override
            public void onImageClick(int postion, int pos) {
                List<String> imageList = adapter.getItem(postion).getLocation();
                Intent intent = new Intent(ActivityMineMfind.this, ImageShowActivity.class);
                intent.putStringArrayListExtra("images", (ArrayList<String>) imageList);
                intent.putExtra("position", pos);
                startActivity(intent);
            }
        });


    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first resume after create the flag is false, so the list is not loaded twice. After a
        // return it reloads the page of the tapped row (15 posts a page).
        if (isNeedRefresh) {
            // Example: position 32 gives 32 / 15 + 1 = 3. The reload leaves page unchanged, so if
            // page is still 1, getList replaces the whole list with this page. Only refresh or
            // load-more clears isNeedRefresh, so each later resume reloads again.
            presenter.getNetWork(AppConstant.getUserToken(ActivityMineMfind.this), String.valueOf(position / 15 + 1));
        }
    }

    /**
     * Auto load-more is off, so the next page is fetched only when the user pulls up. Both
     * handlers clear isNeedRefresh so their response is applied as a list change rather than a row
     * patch.
     */
    private void initRefreshView() {
        //关闭自动加载更多
        srlSmartRefresh.setEnableAutoLoadmore(false);
        //刷新监听
        srlSmartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the response and is rolled back if the code is not 200.
                page++;
                isRefresh = false;
                isNeedRefresh = false;
                presenter.getNetWork(AppConstant.getUserToken(ActivityMineMfind.this), String.valueOf(page));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which makes getList replace the adapter's data.
                page = 1;
                isRefresh = true;
                isNeedRefresh = false;
                presenter.getNetWork(AppConstant.getUserToken(ActivityMineMfind.this), String.valueOf(page));
            }
        });
    }

    private void getData() {
        zanMesgPresenter = new ZanMesgPresenter(this, this);
        presenter = new MeFindListPresenter(this, this);
        // Both presenters get this activity as their context and as their callback.
        presenter.getNetWork(AppConstant.getUserToken(this), String.valueOf(page));
    }

    @Override
    public void getList(FindListBean findListBean) {
        // srlSmartRefresh is null once the bindings are cleared, so the spinner is stopped only
        // while the view is bound; isRefresh picks which of the two spinners to stop.
        if (srlSmartRefresh != null) {
            if (isRefresh) {
                srlSmartRefresh.finishRefresh();
            } else {
                srlSmartRefresh.finishLoadmore();
            }
        }
        switch (findListBean.getCode()) {
            case 200:
                List<FindListBean.MessageBean> list = findListBean.getMessage();
                if (list.size() > 0) {
                    srlSmartRefresh.setEnableLoadmore(true);
                    ll_empty.setVisibility(View.GONE);
                    lvFindMe.setVisibility(View.VISIBLE);
                    // page is 1 on the first load and after a refresh, and also during a row
                    // reload when no further page has been loaded.
                    if (page == 1) {
                        adapter.setData(list);
                    } else {
                        // A row reload scans the returned page for the post whose id matches the
                        // tapped row and swaps in that one entry; if none matches, the list is
                        // left as it was.
                        if (isNeedRefresh) {
                            for (int i = 0; i < list.size(); i++) {
                                if (adapter.getItem(position).getId().equals(list.get(i).getId())) {
                                    adapter.updateDatas(position, list.get(i));
                                }
                            }
                        } else {
                            // A load-more page is handed to updateData.
                            adapter.updateData(list);
                        }
                    }
                } else {
                    // An empty first page shows the empty view and turns load-more off; an empty
                    // later page is passed on as it is, and load-more stays enabled.
                    if (page == 1) {
                        ll_empty.setVisibility(View.VISIBLE);
                        lvFindMe.setVisibility(View.GONE);
                        srlSmartRefresh.setEnableLoadmore(false);
                        adapter.setData(list);
                    } else {
                        adapter.updateData(list);
                    }
                }
                // Runs after every branch of a 200 response, so the list redraws even when it only
                // received an empty page.
                adapter.notifyDataSetChanged();
                break;
            // Any other code shows as a toast. A failed first load or refresh hides the list, and a
            // failed load-more steps the page back.
            default:
                // During a row reload neither branch runs, so a failed reload only shows the code
                // and keeps the list.
                if (isRefresh && !isNeedRefresh) {
                    ll_empty.setVisibility(View.VISIBLE);
                    lvFindMe.setVisibility(View.GONE);
                } else if (!isRefresh && !isNeedRefresh) {
                    page--;
                }
                ToastUtil.showMessage("" + findListBean.getCode());
                break;
        }
    }

    @Override
    public void getRequest(ZanMessageBean zanMessageBean) {
        // Here the code is a String "200", while the list response uses an int. A successful like
        // reloads the liked row's page to show the new state.
        if (zanMessageBean!=null&&zanMessageBean.getCode().equals("200")){
            presenter.getNetWork(AppConstant.getUserToken(ActivityMineMfind.this), String.valueOf(position / 15 + 1));
        }
    }
}
