/*
 * Builds a tabbed pager of categories. It first attaches an adapter over two empty lists, then
 * asks GuangChangFenLeiPresenter for the categories. When they arrive it fills the lists with one
 * PublicCommonFragment and one title per category. Because the adapter was given fragmentList and
 * mLisTitle themselves, both are refilled in place, and the adapter is notified before the tab
 * strip is attached.
 */
package com.fenrevio.studentyanketang.UiActivity.zixunmodel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.GuangChangCategorBean;
import com.fenrevio.studentyanketang.UiFragment.home.childfragment.PublicCommonFragment;
import com.fenrevio.studentyanketang.UiPresenter.userful.GuangChangFenLeiPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.GuangChangZhouLeiView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.adapters.PagerHomeGuangChangAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityZiXunHome extends BaseActivity implements GuangChangZhouLeiView {
    @BindView(R.id.viewpagertab)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private PagerHomeGuangChangAdapter pagerHomeGuangChangAdapter;
    /**
     * Handed to the adapter together with mLisTitle. Entry i of each list belongs to the same
     * category, so the two must grow in step.
     */
    private List<Fragment> fragmentList;
    private ArrayList<String> mLisTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_zixun_main;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        initData();
    }

    public void initData() {
        mLisTitle = new ArrayList<>();
        fragmentList = new ArrayList<>();
        pagerHomeGuangChangAdapter = new PagerHomeGuangChangAdapter(getSupportFragmentManager(), this, fragmentList, mLisTitle);
        viewpager.setAdapter(pagerHomeGuangChangAdapter);
        initNetWork();
    }

    public void initNetWork() {
        GuangChangFenLeiPresenter guangChangFenLeiPresenter = new GuangChangFenLeiPresenter(this, this);
        guangChangFenLeiPresenter.getGuangChangFenLei(AppConstant.getUserToken(this));
    }

    @OnClick(R.id.iv_notice)
    void onClick() {
        finish();
    }

    @Override
    public void getGuangChangFenLei(GuangChangCategorBean guangChangCategorBean) {
        if (guangChangCategorBean.getData() != null) {
            mLisTitle.clear();
            fragmentList.clear();
            //加载数据
            for (int i = 0; i < guangChangCategorBean.getData().size(); i++) {
                PublicCommonFragment publicCommonFragment = new PublicCommonFragment();
                Bundle data = new Bundle();
                // Each fragment receives its own category id under "categoryId" and the shared
                // title list under "title".
                data.putString("categoryId",guangChangCategorBean.getData().get(i).getId());
                fragmentList.add(publicCommonFragment);
                mLisTitle.add(guangChangCategorBean.getData().get(i).getName());
                data.putStringArrayList("title",mLisTitle);
                publicCommonFragment.setArguments(data);
            }
            pagerHomeGuangChangAdapter.notifyDataSetChanged();
            // Attaching the tab strip after notifyDataSetChanged lets it read the filled titles;
            // it is attached again on each response.
            smartTabLayout.setViewPager(viewpager);
        }
    }
}
