/*
 * Builds the home screen: a two-column grid of in-progress courses topped by two header views. The
 * first header holds the image banner, a vertical marquee and a search icon. The second is a
 * module menu built from the bundled model.txt JSON. HomePresenter requests banner images, marquee
 * items and the course list, and returns them through the ImplHomeView callbacks, which update the
 * matching views. Pull-to-refresh and an EventBus "more" event trigger new requests through the
 * same presenter.
 */
package com.fenrevio.studentyanketang.UiFragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.listener.OnItemClickListener;
import com.fenrevio.pro_core.AppUtils.AppUtils;
import com.fenrevio.pro_core.AppUtils.GlideImageLoader;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.ActivityCourseHome;
import com.fenrevio.studentyanketang.UiActivity.ActivityMobileClass;
import com.fenrevio.studentyanketang.UiActivity.ActivityMyHomeWork;
import com.fenrevio.studentyanketang.UiActivity.ActivitySearchCourse;
import com.fenrevio.studentyanketang.UiActivity.ActivityZuiJinActivity;
import com.fenrevio.studentyanketang.UiActivity.AyctivityMoreKeCheng;
import com.fenrevio.studentyanketang.UiActivity.HomeKeBiactivity;
import com.fenrevio.studentyanketang.UiActivity.zixunmodel.ActivityZiXunHome;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiBean.DocumentListBean;
import com.fenrevio.studentyanketang.UiBean.HomeKeChengStudyingBean;
import com.fenrevio.studentyanketang.UiBean.HomePaoMaDengBean;
import com.fenrevio.studentyanketang.UiBean.TestBean;
import com.fenrevio.studentyanketang.UiFragment.home.adapter.FlipperAdapter;
import com.fenrevio.studentyanketang.UiFragment.home.adapter.HomesAdapter;
import com.fenrevio.studentyanketang.UiPresenter.home.HomePresenter;
import com.fenrevio.studentyanketang.UiPresenter.home.ImplHomeView;
import com.fenrevio.studentyanketang.Uidialog.NotAvailableDialog;
import com.fenrevio.studentyanketang.adapters.DocumentShowAdapter;
import com.fenrevio.studentyanketang.evenbus.PublicDataEvenBus;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements ImplHomeView {

    private static final int PAGE_SIZE = 5;
    @BindView(R.id.mainrecycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private HomePresenter homePresenter;
    //banner
    private Banner mBanner;
    private ImageView ImgSearch;

    /**
     * Raw list of DocumentListBean module groups, filled by addJiaoXueModell and handed to
     * DocumentShowAdapter, so that adapter shows whatever this list holds.
     */
    private ArrayList list = new ArrayList<DocumentListBean>();
    /**
     * Indexed by group position in addJiaoXueModell, so model.txt may list at most three groups; a
     * fourth would make icon[3] throw ArrayIndexOutOfBoundsException. The third group gets icon
     * value 0.
     */
    private int icon[] = {R.mipmap.home_ico_learn, R.mipmap.home_ico_way, 0};

    private ArrayList<String> mBannerList;
    private HomesAdapter headerAndFooterAdapter;
    /**
     * The single course list shared by HomesAdapter, the item click listener and
     * getHomeCourseStudyingListView. It is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the current data.
     */
    private List<HomeKeChengStudyingBean.DataBean> mlist;
    private View headerView;
    private View modelView;
    private AdapterViewFlipper upMarqueeView;
    private FlipperAdapter flipperAdapter;
    private View mEmptyView;
    private NotAvailableDialog notAvailableDialog;

    @Override
    public void initOnCreateView(Bundle savedInstanceState) {
        // Registration lets onShowMessageEvent receive PublicDataEvenBus posts; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);

        // modelView must exist before the second addHeaderView below, so the module menu is built
        // first.
        addJiaoXueModell();

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // initAdapter passes mlist to HomesAdapter, so the list has to be created before that
        // call.
        mlist = new ArrayList<>();
        //初始化banner
        addHeadBanner();

        //获取网络数据
        NetQuestion();
        // The adapter is created after NetQuestion issues its requests, and the headers are added
        // to it afterwards.
        initAdapter();

        // Header order sets display order: the banner header sits above the module menu, and both
        // sit above the course grid.
        headerAndFooterAdapter.addHeaderView(headerView);
        headerAndFooterAdapter.addHeaderView(modelView);
        //添加adapter
        mRecyclerView.setAdapter(headerAndFooterAdapter);
        mSwipeRefreshLayout.setRefreshing(false);

        initRefreshLayout();
        setOnClick();


    }

    private void initAdapter() {
        headerAndFooterAdapter = new HomesAdapter(mlist);
        mRecyclerView.setAdapter(headerAndFooterAdapter);
        // The click position indexes mlist directly to read the course id, price, title and
        // picture, which go to ActivityCourseHome as extras; isMember is always sent as true.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, ActivityCourseHome.class);
                intent.putExtra("courseId", mlist.get(position).getId());
                intent.putExtra("price", mlist.get(position).getPrice());
                intent.putExtra("isMember", true);
                intent.putExtra("title", mlist.get(position).getTitle());
                intent.putExtra("src", mlist.get(position).getMiddlePicture());
                startActivity(intent);
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // After a 1200 ms delay, all three requests are reissued and the spinner
                        // is stopped at the same moment, without waiting for the responses.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                homePresenter.getCourseing();
                                homePresenter.getBanner();
                                homePresenter.getPaoMaDeng();

                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }, 1200);
                    }
                }
        );
    }

    public void addHeadBanner() {
        // The RecyclerView's parent is passed only for layout parameters; attachToRoot is false
        // because the adapter attaches the header itself.
        headerView = getLayoutInflater().inflate(R.layout.fragment_banner, (ViewGroup) mRecyclerView.getParent(), false);
        upMarqueeView = (AdapterViewFlipper) headerView.findViewById(R.id.AdapterViewFlippers);
        mBanner = (Banner) headerView.findViewById(R.id.banner);
        ImgSearch = (ImageView) headerView.findViewById(R.id.search);

        mBanner.setIndicatorGravity(1);
        //上下marquee
        flipperAdapter = new FlipperAdapter(mActivity);
        flipperAdapter.setOncLickListener(new viewHFlipperAdapter());
        upMarqueeView.setAdapter(flipperAdapter);
        upMarqueeView.setInAnimation(mActivity, R.animator.anim_ma_in);
        upMarqueeView.setOutAnimation(mActivity, R.animator.anim_out);
        // Flipping starts while the adapter is still empty; getPaoMaDeng supplies the items later.
        upMarqueeView.startFlipping();
    }

    public void addJiaoXueModell() {


        modelView = View.inflate(mActivity, R.layout.activity_home_model, null);
        AppUtils jsonUtil = new AppUtils();
        String json = jsonUtil.getJson("model.txt", mActivity);
        Gson gson = new Gson();

        TestBean testBean = gson.fromJson(json, TestBean.class);
        // For each top-level group, copies its name, color and text color into a DocumentListBean,
        // takes the icon at the same index, and wraps the group's children.
        for (int i = 0; i < testBean.getData().size(); i++) {

            DocumentListBean bean = new DocumentListBean();
            bean.setName(testBean.getData().get(i).getName());
            bean.setColor(testBean.getData().get(i).getColor());
            bean.setIconn(icon[i]);
            bean.setTxtcolor(testBean.getData().get(i).getTxtcolor());
            // A fresh list is made for each group. When a group has null children it keeps an
            // empty list instead of null.
            List<TestBean.DataBean.ChildrenBean> beans = new ArrayList<>();
            beans.clear();
            if (testBean.getData().get(i).getChildren() != null) {
                for (int p = 0; p < testBean.getData().get(i).getChildren().size(); p++) {
                    beans.add(testBean.getData().get(i).getChildren().get(p));
                }
            }
            DocumentListBean.DataBean dataBean = new DocumentListBean.DataBean();
            dataBean.setList(beans);
            bean.setData(dataBean);
            list.add(bean);

            // This block runs on every loop pass, so the nested list gets a new
            // DocumentShowAdapter over the growing list each time. The adapter from the last pass,
            // which holds all the groups, is the one that stays.
            RecyclerView recycleview = (RecyclerView) modelView.findViewById(R.id.recyclev);
            recycleview.setLayoutManager(new LinearLayoutManager(mActivity));
            DocumentShowAdapter mDocumentShowAdapter = new DocumentShowAdapter(list);//list为上面的数据集合
            recycleview.setAdapter(mDocumentShowAdapter);
            mDocumentShowAdapter.setCllListener(new DocumentShowAdapter.callBackOnClick() {
                @Override
                public void OnClickListener(int i, List<TestBean.DataBean.ChildrenBean> beans) {
                    if ("课程表".equals(beans.get(i).getName())) {
                        Intent intent = new Intent(mActivity, HomeKeBiactivity.class);
                        startActivity(intent);
                    }
                    if ("智慧课堂".equals(beans.get(i).getName())) {
                        Intent intent = new Intent(mActivity, ActivityMobileClass.class);
                        startActivity(intent);
                    }
                    if ("我的作业".equals(beans.get(i).getName())) {
                        Intent intent = new Intent(mActivity, ActivityMyHomeWork.class);
                        startActivity(intent);
                    }
                    if ("更多课程".equals(beans.get(i).getName())) {
                        Intent intent = new Intent(mActivity, AyctivityMoreKeCheng.class);
                        startActivity(intent);
                    }
                    if ("最近学习".equals(beans.get(i).getName())) {
                        Intent intent = new Intent(mActivity, ActivityZuiJinActivity.class);
                        startActivity(intent);
                    }
                    if ("十强产业".equals(beans.get(i).getName())) {
                        dialog();
                    }
                    if ("微专业".equals(beans.get(i).getName())) {
                        dialog();
                    }
                    if ("济大开讲".equals(beans.get(i).getName())) {
                        dialog();
                    }
                    if ("共享文库".equals(beans.get(i).getName())) {
                        dialog();
                    }
                    if ("共享图书".equals(beans.get(i).getName())) {
                        dialog();
                    }
                }
            });
        }


    }

    /**
     * 获取网络请求
     */
    public void NetQuestion() {
        // The presenter is created here, and both the refresh listener and onShowMessageEvent call
        // homePresenter, so NetQuestion must run before either can fire.
        homePresenter = new HomePresenter(this, mActivity);
        homePresenter.getBanner();
        homePresenter.getPaoMaDeng();

        //获取列表
        homePresenter.getCourseing();
    }

    @Override
    public void getBinner(List<String> banners) {
        //轮播图
        mBanner.setImageLoader(new GlideImageLoader()).setImages(banners).setBannerStyle(1)
                .setDelayTime(3500).start();
    }

    @Override
    public void getPaoMaDeng(List<HomePaoMaDengBean.DataBean> data) {
        flipperAdapter.setData(data);

    }

    @Override
    public void getHomeCourseStudyingListView(HomeKeChengStudyingBean body) {
        // A null or empty response clears the grid, leaving only the headers. Otherwise the
        // contents are replaced in place, and the adapter is notified either way.
        if (null != body.getData() && body.getData().size() > 0) {
            mlist.clear();
            mlist.addAll(body.getData());
        } else {
            mlist.clear();
        }
        headerAndFooterAdapter.notifyDataSetChanged();
    }

    public void setOnClick() {
        ImgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mActivity, ActivitySearchCourse.class);
                mActivity.startActivity(intent);
            }
        });
    }

    public void dialog() {
        // A new dialog is built on each call and kept in the field so its click listener can reach
        // it. Only a click on go_home dismisses it.
        notAvailableDialog = new NotAvailableDialog(mActivity, R.style.loading_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.go_home) {
                    notAvailableDialog.dismiss();
                }
            }
        });
        notAvailableDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PublicDataEvenBus event) {
        // Only the "more" type is handled, and it reloads just the course list. A null type string
        // would throw NullPointerException, because Java's String switch calls hashCode.
        switch (event.getTypeStr()){
            case "more":
                homePresenter.getCourseing();
                break;
        }
    }

    /**
     * Every marquee item opens ActivityZiXunHome; the clicked position is ignored.
     */
    class viewHFlipperAdapter extends FlipperAdapter.MyClickListener {
        @Override
        public void myOnClick(int position, View v) {
            goStartActivity(ActivityZiXunHome.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initOnCreateView, so a destroyed fragment
        // stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.init();
    }

    @Override
    public int getFragemetViewLayout() {
        // The base fragment inflates this layout, which supplies mainrecycle and swipeLayout for
        // the bound fields.
        return R.layout.fragment_home;
    }
}
