/*
 * Shows a paged list of square articles for one category, with a banner header only for category
 * "4". initOnCreateView reads categoryId from the arguments, wires the adapter over dataList,
 * creates SquareArticlesPresenter and requests page 1, then installs the refresh and load-more
 * handlers. The presenter reports back through getSquareArticles and getZiXunBanner. showType
 * holds the page number sent with each request and loadmore tells the result handler whether to
 * append or replace, so both are set before every request. Tapping a row or a banner opens
 * ActivitySquareContent with the article id under "artictid".
 */
package com.fenrevio.studentyanketang.UiFragment.home.childfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_core.AppUtils.GlideImageLoader;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.zixunmodel.ActivitySquareContent;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiBean.SquareArticlesBean;
import com.fenrevio.studentyanketang.UiBean.ZixunLunBoBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.SquareArticlesPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.SquareArticlesView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.adapters.GuangChangListAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PublicCommonFragment extends BaseFragment implements SquareArticlesView {
    @BindView(R.id.recycleall)      RecyclerView    mRecycleView;
    @BindView(R.id.c_smartRefresh)  SmartRefreshLayout c_smartRefresh;
    private GuangChangListAdapter guangChangListAdapter;
    private List<SquareArticlesBean.DataBean> dataList;//数据源
    private SquareArticlesPresenter           squareArticlesPresenter;

    private String                 categoryId;
    private String                 categorytitle;
    private List<String>           mListimg  = new ArrayList<>();
    private ArrayList<String>      mlisttile;
    private View                   headerView;
    private Banner                 mBanner;

    /**
     * Page number sent to the presenter as a string: starts at 1, refresh resets it to 1 and each
     * load-more adds 1.
     */
    int showType = 1;
    /**
     * True makes the next result append to dataList; false makes it replace the list.
     */
    boolean loadmore = false;

    /**
     * Creates the fragment reflectively from a class name; the class needs a public no-arg
     * constructor, any of the three caught exceptions yields null, and a class that is not a
     * PublicCommonFragment throws ClassCastException.
     */
    public static PublicCommonFragment createFragment(Class<?> clazz) {
        String className = clazz.getName();
        PublicCommonFragment fragment = null;
        try {
            fragment = (PublicCommonFragment) Class.forName(className).newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public void initOnCreateView(Bundle savedInstanceState) {
        mlisttile = new ArrayList<>();
        // getArguments must be non-null; an empty value leaves categoryId null, so no banner is
        // shown.
        if (!TextUtils.isEmpty(getArguments().getString("categoryId")))
            categoryId = getArguments().getString("categoryId");

        dataList = new ArrayList<>();
        guangChangListAdapter = new GuangChangListAdapter(dataList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycleView.setAdapter(guangChangListAdapter);

        guangChangListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, ActivitySquareContent.class);
                intent.putExtra("artictid", dataList.get(position).getId());
                startActivity(intent);
            }
        });

        // Must run before the banner request below, because it creates the squareArticlesPresenter
        // used there.
        initNet();
        headerView = View.inflate(mActivity, R.layout.zixunbanner, null);
        mBanner = (Banner) headerView.findViewById(R.id.banner);
        // Gravity 1 applies until banner data arrives, when getZiXunBanner sets it to 6.
        mBanner.setIndicatorGravity(1);

        // only category "4" shows the banner header
        if (!TextUtils.isEmpty(categoryId) && categoryId.equals("4")) {
            guangChangListAdapter.addHeaderView(headerView);
            squareArticlesPresenter.getZiXunBanner(AppConstant.getUserToken(mActivity));
        }
        shuaxin();
    }

    public void initNet() {
        squareArticlesPresenter = new SquareArticlesPresenter(this, mActivity);
        // The first request passes the adapter and page "1"; the refresh and load-more requests
        // pass null instead of the adapter.
        squareArticlesPresenter.getNetWork(guangChangListAdapter, AppConstant.getUserToken(mActivity), categoryId, "1");
    }

    @Override
    public void getSquareArticles(SquareArticlesBean bean) {
        // A null or empty page installs the default_empty view but leaves dataList untouched, so
        // earlier items stay after an empty load-more page.
        if (bean.getData() == null || bean.getData().size() <= 0) {
            View emptyView = View.inflate(mActivity, R.layout.default_empty, null);
            guangChangListAdapter.setEmptyView(emptyView);
            guangChangListAdapter.notifyDataSetChanged();
        } else {
            // Load-more appends to what is shown; the first load and refresh clear the list first.
            if (loadmore) {
                dataList.addAll(bean.getData());
            } else {
                dataList.clear();
                dataList.addAll(bean.getData());
            }
            guangChangListAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getZiXunBanner(ZixunLunBoBean zixunLunBoBean) {
        // Both lists are cleared so repeated banner loads do not pile up; they are filled in one
        // loop, so image i and title i always belong to the same entry.
        mListimg.clear();
        mlisttile.clear();
        if (zixunLunBoBean.getData() != null && zixunLunBoBean.getData().size() > 0) {
            for (int i = 0; i < zixunLunBoBean.getData().size(); i++) {
                mListimg.add(zixunLunBoBean.getData().get(i).getBanner());
                mlisttile.add(zixunLunBoBean.getData().get(i).getTitle());
            }
            //设置banner显示样式
            mBanner.setBannerStyle(3);
            //设置图片加载器
            mBanner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            mBanner.setImages(mListimg);
            //设置banner动画效果
            mBanner.setBannerAnimation(Transformer.DepthPage);
            //设置标题集合（当banner样式有显示title时）
            mBanner.setBannerTitles(mlisttile);
            //设置自动轮播
            mBanner.isAutoPlay(true);
            //设置轮播时间
            mBanner.setDelayTime(3500);
            //设置指示器位置（当banner模式中有指示器时）
            mBanner.setIndicatorGravity(6);
            //banner设置方法全部调用完毕时最后调用
            mBanner.start();
            //点击轮播图打开对应文章
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    //position:位置
                    Intent intent = new Intent(mActivity, ActivitySquareContent.class);
                    // The banner position indexes the same data list that filled mListimg, so
                    // position i opens the article for image i.
                    intent.putExtra("artictid", zixunLunBoBean.getData().get(position).getId());
                    startActivity(intent);
                }
            });
        }
    }


    public void shuaxin() {
        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Reset before the delayed request so its result replaces the list from page 1.
                loadmore = false;
                showType = 1;
                // The request goes out 2000 ms after the pull, and finishRefresh is called right
                // after sending it, not when data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            squareArticlesPresenter.getNetWork(null,AppConstant.getUserToken(mActivity), categoryId, showType + "");
                            refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        c_smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Advances the page before requesting, e.g. from 1 to 2 on the first load-more;
                // the number stays advanced even if that page comes back empty.
                showType++;
                loadmore = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            squareArticlesPresenter.getNetWork(null,AppConstant.getUserToken(mActivity), categoryId, showType + "");
                            refreshlayout.finishLoadmore();
                    }
                }, 2000);

            }
        });
    }

    @Override
    public int getFragemetViewLayout() {
        return R.layout.fragment_guangchang_frag_home;
    }
}
