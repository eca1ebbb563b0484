/*
 * Shows a paged list of feed posts with pull-to-refresh and load-more, fetched through
 * FindListPresenter using the "i" and "tabType" arguments and returned through getList. A row tap
 * opens the detail, profile or image screen, or sends a like or follow toggle. After such a click
 * the fragment records the row position and its page (15 rows per page), then re-fetches that page
 * after a successful toggle or on resume, patching only that row. The flags isRefresh and
 * isNeedRefresh tell getList whether to replace, append or patch rows. EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.fenrevio.studentyanketang.UiFragment.find.childfragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.easefun.polyvsdk.PolyvBitRate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.ActivityPersionMain;
import com.fenrevio.studentyanketang.UiActivity.FindChildDetilsActivity;
import com.fenrevio.studentyanketang.UiActivity.ImageShowActivity;
import com.fenrevio.studentyanketang.UiActivity.PersonMessageActivity;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiBean.RefreshMessage;
import com.fenrevio.studentyanketang.UiPresenter.find.FindListPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.FindMineListView;
import com.fenrevio.studentyanketang.UiPresenter.find.FollowStatusPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.FollowStatusView;
import com.fenrevio.studentyanketang.UiPresenter.find.ZanMesgPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.ZanMesgView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.MyFindChildAdapter;
import com.fenrevio.studentyanketang.beans.FindListBean;
import com.fenrevio.studentyanketang.beans.FollowStatusBean;
import com.fenrevio.studentyanketang.beans.ZanMessageBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lint's fragment check is silenced; newInstance passes arguments in a Bundle, which
 * initOnCreateView reads back.
 */
@SuppressLint("ValidFragment")
public class FindChildFragment extends BaseFragment
        implements FindMineListView, ZanMesgView, FollowStatusView {

    @BindView(R.id.lv_find_child)
    ListView lvFindChild;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.srl_smartRefresh)
    SmartRefreshLayout srlSmartRefresh;

    /**
     * Argument "i": the value "follow" picks the empty-state text, and it is sent as the third
     * list-request parameter.
     */
    private String i;
    List<String> list;
    private MyFindChildAdapter adapter;
    private FindListPresenter findListPresenter;
    private ZanMesgPresenter zanMesgPresenter;
    private FollowStatusPresenter followStatusPresenter;
    private String tabType;
    private boolean isRefresh = true;
    /**
     * Last page number requested by a refresh or load-more; it restarts at 1 on refresh and steps
     * back when a load-more page is empty or fails.
     */
    private int page = 1;
    private boolean isNeedRefresh = false;//每次点击都需要刷新
    /**
     * Computed as position / 15 + 1, so row 14 is page 1 and row 15 is page 2.
     */
    private int clickPage = 0;//点击项所在的页
    /**
     * Adapter index of the last clicked row; updateDatas patches this row when its page is
     * re-fetched.
     */
    private int position;
    /**
     * Only the value present when initView builds the adapter reaches it; later setViewPagers
     * calls don't change the adapter's copy.
     */
    private ViewPager viewPager;

    public void setViewPagers(ViewPager viewPagers) {
        this.viewPager = viewPagers;
    }

    /**
     * Both strings go into the arguments Bundle and are read back in initOnCreateView.
     */
    public static FindChildFragment newInstance(String i, String tabType) {
        FindChildFragment findChildFragment = new FindChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("i", i);
        bundle.putString("tabType", tabType);
        findChildFragment.setArguments(bundle);
        return findChildFragment;
    }

    @Override
    public int getFragemetViewLayout() {
        return R.layout.fragment_find_child;
    }

    @Override
    public void initOnCreateView(Bundle savedInstanceState) {
        // Arguments are read before initView, which calls equals on i, so i must be non-null.
        i = getArguments().getString("i");
        tabType = getArguments().getString("tabType");
        initView();
    }

    public void initView() {
        EventBus.getDefault().register(this);
        isRefresh = true;
        isNeedRefresh = false;
        list = new ArrayList<>();
        if (i.equals("follow")) {
            tv_empty.setText("还没有动态哦，快去关注吧~");
        } else {
            tv_empty.setText("还没有动态哦，快去发布吧~");
        }
        // Runs before any listener is attached, because it creates the three presenters the
        // listeners and callbacks use.
        getListData(i, tabType);
        // Load-more then runs only on an explicit pull-up, not on reaching the list end.
        srlSmartRefresh.setEnableAutoLoadmore(false);
        srlSmartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page is raised before the request. getList lowers it again if that page comes
                // back empty or fails.
                isRefresh = false;
                isNeedRefresh = false;
                page++;
                findListPresenter.getTokenNet(AppConstant.getUserToken(mActivity), "",
                        i, String.valueOf(page), tabType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                isNeedRefresh = false;
                // A refresh always asks for page 1 and clears any pending row patch, so the
                // response replaces all rows.
                page = 1;
                Log.e("这是哪个？", "onRefresh: " + i);
                findListPresenter.getTokenNet(AppConstant.getUserToken(mActivity), "",
                        i, String.valueOf(page), tabType);
            }
        });
        adapter = new MyFindChildAdapter(mActivity, viewPager);
        lvFindChild.setAdapter(adapter);
        adapter.setOnZanClickListener(new MyFindChildAdapter.OnZanClickListener() {
            @Override
            public void onItemClick(int item) {
                isNeedRefresh = true;
                position = item;
                // The page is derived the same way in the row, like and follow handlers, so a
                // later re-fetch targets the page holding the clicked row.
                clickPage = (position / 15) + 1;
                // Posts with an empty type open nothing and show a failure toast.
                if (!TextUtils.isEmpty(adapter.getItem(item).getLocationType())) {
                    switch (adapter.getItem(item).getLocationType()) {
                        case "video":
                            // Video posts open in portrait with the first location entry and the
                            // ziDong bit rate; every other type opens the detail screen with id
                            // and type extras.
                            FindChildDetilsActivity.intentTo(mActivity, FindChildDetilsActivity.PlayMode.portrait, adapter.getItem(item).getLocation().get(0), PolyvBitRate.ziDong.getNum(), false, false, adapter.getItem(item).getId(), adapter.getItem(item).getLocationType());
                            break;
                        default:
                            Intent intent = new Intent(mActivity, FindChildDetilsActivity.class);
                            intent.putExtra("id", adapter.getItem(item).getId());
                            intent.putExtra("type", adapter.getItem(item).getLocationType());
                            startActivity(intent);
                            break;
                    }
                } else {
                    ToastUtil.showMessage("动态获取失败！");
                }
            }

            @Override
            public void onZanClick(int item) {
                isNeedRefresh = true;
                position = item;
                clickPage = (position / 15) + 1;
                if (!TextUtils.isEmpty(adapter.getItem(item).getIsLikes())) {
                    // "no" sends "in" and "ok" sends "out"; any other value sends nothing, though
                    // isNeedRefresh is already set.
                    switch (adapter.getItem(item).getIsLikes()) {
                        case "no":
                            zanMesgPresenter.getNetWork(AppConstant.getUserToken(mActivity),
                                    adapter.getItem(item).getId(), "in");
                            break;
                        case "ok":
                            zanMesgPresenter.getNetWork(AppConstant.getUserToken(mActivity),
                                    adapter.getItem(item).getId(), "out");
                            break;
                    }
                }
            }

            @Override
            public void onAttentionClick(int item) {
                isNeedRefresh = true;
                position = item;
                clickPage = (position / 15) + 1;
                if (!TextUtils.isEmpty(adapter.getItem(item).getUserId()) && !TextUtils.isEmpty(adapter.getItem(item).getIsFollow())) {
                    // The user's own posts can't be followed; a toast is shown instead.
                    if (!AppConstant.getUserIds(mActivity).equals(adapter.getItem(item).getUserId())) {
                        // "no" sends an empty action and "ok" sends "delete".
                        switch (adapter.getItem(item).getIsFollow()) {
                            case "no":
                                followStatusPresenter.getNetWork(AppConstant.getUserToken(mActivity),
                                        adapter.getItem(item).getUserId(), "");
                                break;
                            case "ok":
                                followStatusPresenter.getNetWork(AppConstant.getUserToken(mActivity),
                                        adapter.getItem(item).getUserId(), "delete");
                                break;
                        }
                    } else {
                        ToastUtil.showMessage("不能关注自己呦");
                    }
                }
            }

            @Override
            public void onHeadClick(int i) {
                // Own posts open the user's main page; others open the poster's profile with their
                // user id. This handler leaves isNeedRefresh unchanged.
                if (adapter.getItem(i).getUserId().equals(AppConstant.getUserIds(mActivity))) {
                    Intent intent = new Intent(mActivity, ActivityPersionMain.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, PersonMessageActivity.class);
                    intent.putExtra("id", adapter.getItem(i).getUserId());
                    startActivity(intent);
                }
            }

            @Override
            public void onImageClick(int item, int position) {
                List<String> location = adapter.getItem(item).getLocation();
                Intent intent = new Intent(mActivity, ImageShowActivity.class);
                // The cast holds only when getLocation returns an ArrayList.
                intent.putStringArrayListExtra("images",(ArrayList<String>)location);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * The parameter i shadows the field; callers pass the field's value.
     */
    private void getListData(String i, String type) {
        page = 1;
        zanMesgPresenter = new ZanMesgPresenter(this, mActivity);
        findListPresenter = new FindListPresenter(this, mActivity);
        followStatusPresenter = new FollowStatusPresenter(this, mActivity);
        findListPresenter.getTokenNet(AppConstant.getUserToken(mActivity), "",
                i, String.valueOf(page), type);

    }

    @Override
    public void getList(FindListBean findListBean) {
        // Views are null-checked because the binding's unbind sets these fields to null.
        if (srlSmartRefresh != null) {
            if (isRefresh) {
                srlSmartRefresh.finishRefresh();
            } else {
                srlSmartRefresh.finishLoadmore();
            }
        }
        if (findListBean.getCode() == 200) {
            List<FindListBean.MessageBean> datas = findListBean.getMessage();
            if (datas.size() > 0) {
                if (srlSmartRefresh != null) {
                    srlSmartRefresh.setEnableLoadmore(true);
                }
                if (ll_empty != null) {
                    ll_empty.setVisibility(View.GONE);
                }
                if (lvFindChild != null) {
                    lvFindChild.setVisibility(View.VISIBLE);
                }
                // Both branches give the same result: with isNeedRefresh set, only the clicked row
                // is patched; otherwise page 1 replaces all rows and later pages append.
                if (clickPage == page) {
                    if (page == 1) {
                        if (isNeedRefresh) {
                            updateDatas(datas);
                        } else {
                            adapter.setData(datas);
                        }
                    } else {
                        if (isNeedRefresh) {
                            updateDatas(datas);
                        } else {
                            adapter.updateData(datas);
                        }
                    }
                } else {
                    if (isNeedRefresh) {
                        updateDatas(datas);
                    } else {
                        if (page == 1) {
                            adapter.setData(datas);
                        } else {
                            adapter.updateData(datas);
                        }
                    }
                }
            } else {
                // An empty page 1 shows the empty view and disables load-more. An empty later page
                // steps page back, so the next load-more asks for that page again.
                if (page == 1) {
                    if (null != ll_empty) {
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                    if (null != lvFindChild) {
                        lvFindChild.setVisibility(View.GONE);
                    }
                    if (srlSmartRefresh != null) {
                        srlSmartRefresh.setEnableLoadmore(false);
                    }
                    if (adapter != null) {
                        adapter.setData(datas);
                    }
                } else {
                    page--;
                    if (adapter != null) {
                        adapter.updateData(datas);
                    }
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // A non-200 code is shown as a toast, and the rows stay as they were. A failed
            // load-more steps the page back.
            if (!isRefresh && !isNeedRefresh) {
                page--;
            }
            ToastUtil.showMessage("" + findListBean.getCode());
        }
    }

    /**
     * Scans the response for the post whose id matches the row at position and replaces that row.
     * For example, position 17 lies on page 2; if datas index 2 has the same id, the adapter gets
     * updateDatas(17, datas.get(2)). With no match, nothing changes.
     */
    private void updateDatas(List<FindListBean.MessageBean> datas) {
        for (int i = 0; i < datas.size(); i++) {
            if (adapter.getItem(position).getId().equals(datas.get(i).getId())) {
                adapter.updateDatas(position, datas.get(i));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isNeedRefresh is cleared only by refresh, load-more, a refresh event or initView, so every resume after a
        // click re-fetches the clicked page.
        if (isNeedRefresh) {
            findListPresenter.getTokenNet(AppConstant.getUserToken(mActivity), "",
                    i, String.valueOf(clickPage), tabType);
        }
    }

    /**
     * The like result's code is compared as the string "200"; on success the clicked row's page is
     * re-fetched so the row shows the new like state.
     */
    @Override
    public void getRequest(ZanMessageBean zanMessageBean) {
        if (zanMessageBean != null) {
            if (zanMessageBean.getCode().equals("200")) {
                findListPresenter.getTokenNet(AppConstant.getUserToken(mActivity), "",
                        i, String.valueOf(clickPage), tabType);
            }
        }
    }


    /**
     * The follow result's code is an int; on 200 its data is toasted and the clicked row's page is
     * re-fetched.
     */
    @Override
    public void getRequest(FollowStatusBean followStatusBean) {
        if (followStatusBean != null) {
            if (followStatusBean.getCode() == 200) {
                ToastUtil.showMessage("" + followStatusBean.getData());
                findListPresenter.getTokenNet(AppConstant.getUserToken(mActivity), "",
                        i, String.valueOf(clickPage), tabType);
            }
        }
    }

    /**
     * Reloads page 1 on a "refresh" event, as a pull-down does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(RefreshMessage message) {
        // Only the payload "refresh" acts, and getRefresh must be non-null.
        if (message.getRefresh().equals("refresh")) {
            isRefresh = true;
            isNeedRefresh = false;
            page = 1;
            findListPresenter.getTokenNet(AppConstant.getUserToken(mActivity), "",
                    i, String.valueOf(page), tabType);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the bus stops delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
