package com.fenrevio.studentyanketang.UiFragment.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.ActivityNewsList;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiBean.GongGaoListBean;
import com.fenrevio.studentyanketang.UiBean.NewsReadsBean;
import com.fenrevio.studentyanketang.UiBean.TongZhiListBean;
import com.fenrevio.studentyanketang.UiCustView.NoScrollViewPager;
import com.fenrevio.studentyanketang.UiFragment.news.childfragment.GongGaosFragments;
import com.fenrevio.studentyanketang.UiFragment.news.childfragment.TongZhiFragment;
import com.fenrevio.studentyanketang.UiPresenter.news.GongGaoTongZhiListPresenter;
import com.fenrevio.studentyanketang.UiPresenter.news.GongGaoTongZhiListView;
import com.fenrevio.studentyanketang.UiPresenter.userful.NewsReadPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.NewsReadsView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.UiUtils.TextSetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */

public class NewsFragment extends BaseFragment implements GongGaoTongZhiListView, NewsReadsView {
    /**
     * Both presenters are created in initNetWork, which runs on every resume, so they are null
     * until the first onResume.
     */
    private GongGaoTongZhiListPresenter gongGaoTongZhiListPresenter;
    private NewsReadPresenter newsReadPresenter;
    @BindView(R.id.private_onclic)
    LinearLayout private_onclic;
    @BindView(R.id.news_t1)
    TextView newsT1;
    @BindView(R.id.tag_new_num)
    TextView tag_new_num;
    @BindView(R.id.news_notice)
    TextView newsNotice;
    @BindView(R.id.tv_announ)
    TextView tvAnnoun;
    @BindView(R.id.tag_tv1)
    TextView tag_tvName;
    @BindView(R.id.tag_tv2)
    TextView tag_tvContent;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.icon_news)
    ImageView icon_news;
    @BindView(R.id.tv_news_yidu)
    TextView tvNewsYidu;
    @BindView(R.id.ivNews)
    ImageView ivNews;
    /**
     * Page indexes follow insertion order: 0 is the announcements page and 1 is the notices page.
     * The initial selection and the tab clicks rely on these two indexes.
     */
    private List<Fragment> mListFragment;

    @Override
    public int getFragemetViewLayout() {
        return R.layout.fragment_news;
    }

    @Override
    public void initOnCreateView(Bundle savedInstanceState) {

        mListFragment = new ArrayList<>();
        mListFragment.add(new GongGaosFragments());//公告
        mListFragment.add(new TongZhiFragment());//通知
        mViewPager.setAdapter(new NewsFragment.PagerAdapter(getChildFragmentManager()));
        // Opens on the notices page. The two backgrounds below mark that tab as selected, matching
        // the news_notice click branch.
        mViewPager.setCurrentItem(1);
        newsNotice.setBackgroundResource(R.drawable.xian_cornes_yellow_one);
        tvAnnoun.setBackgroundResource(R.drawable.xian_cornes_red);
    }

    @OnClick({R.id.private_onclic, R.id.news_notice, R.id.tv_announ,R.id.news_t1, R.id.tv_news_yidu})
    public void setOnClick(View view) {
        // The "_one" drawable marks the selected tab. Each tab branch swaps both backgrounds, so
        // only one tab looks selected at a time.
        switch (view.getId()) {
            case R.id.private_onclic:
                startActivity(new Intent(mActivity, ActivityNewsList.class));

                break;
            case R.id.news_notice:
                newsNotice.setBackgroundResource(R.drawable.xian_cornes_yellow_one);
                tvAnnoun.setBackgroundResource(R.drawable.xian_cornes_red);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_announ:
                tvAnnoun.setBackgroundResource(R.drawable.xian_cornes_red_one);
                newsNotice.setBackgroundResource(R.drawable.xian_cornes_yellow);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_news_yidu:
                // Relies on newsReadPresenter, which initNetWork creates during onResume.
                newsReadPresenter.allReadNew(AppConstant.getUserToken(mActivity));
                break;
        }
    }

    /**
     * Returns the same fragment instances held in mListFragment, so there are always exactly two
     * pages.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mListFragment.get(position);
        }

        @Override
        public int getCount() {
            return mListFragment.size();

        }
    }


    /**
     * Runs on every resume, so the presenters are rebuilt and the conversation preview is fetched
     * again each time the page returns to view.
     */
    public void initNetWork() {
        newsReadPresenter = new NewsReadPresenter(this, mActivity);
        gongGaoTongZhiListPresenter = new GongGaoTongZhiListPresenter(this, mActivity);
        gongGaoTongZhiListPresenter.getGongGaoTongZhiList(AppConstant.getUserToken(mActivity), "message", "1");
    }


    @Override
    public void getNewsRead(NewsReadsBean newsReadsBean) {

    }

    @Override
    public void getAllNewsReads(NewsReadsBean newsReadsBean) {
        // Only a 200 code greys the mark-all-read text and icon. Any other code leaves them
        // unchanged.
        if (newsReadsBean.getCode() == 200) {
            tvNewsYidu.setTextColor(Color.parseColor("#999999"));
            ivNews.setBackgroundResource(R.mipmap.tidings_ico_check_gray);
        }
    }

    @Override
    public void getGongGaoList(TongZhiListBean newsBeanListBean, GongGaoListBean gonggaolistBean) {
        // Assumes getData() is non-null. A null conversation leaves the preview untouched.
        if (newsBeanListBean.getData().getCovList() == null) {

        } else {
            // Any message type other than "text" is previewed as "[图片]".
            if (!newsBeanListBean.getData().getCovList().getLatestMessageType().equals("text")) {
                TextSetUtils.setText(tag_tvContent, "[图片]");
            } else {

                TextSetUtils.setText(tag_tvContent, newsBeanListBean.getData().getCovList().getLatestMessageContent());
            }
            TextSetUtils.setText(tag_tvName, newsBeanListBean.getData().getCovList().getFormTruename());
            if (!TextUtils.isEmpty(newsBeanListBean.getData().getCovList().getSmallAvatar())) {
                GlideUtils.setHeaderImage(mActivity, newsBeanListBean.getData().getCovList().getSmallAvatar(), R.mipmap.tidings_ico_message, icon_news);
            }
            // An empty unread count leaves the badge as it was. A non-numeric count makes parseInt
            // throw NumberFormatException.
            if (!TextUtils.isEmpty(newsBeanListBean.getData().getCovList().getUnreadNum())) {
                if (Integer.parseInt(newsBeanListBean.getData().getCovList().getUnreadNum()) > 0) {
                    tag_new_num.setVisibility(View.VISIBLE);
                    // Counts above 99 set the text to "99", so for example 150 shows as 99.
                    if (Integer.parseInt(newsBeanListBean.getData().getCovList().getUnreadNum()) > 99) {
                        tag_new_num.setText("99");
                    }
                } else {
                    tag_new_num.setVisibility(View.INVISIBLE);
                }
            }
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        initNetWork();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // A white status bar with dark icons keeps the icons visible against it.
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }
}
