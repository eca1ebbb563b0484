/*
 * Shows the three statistics fragments in a ViewPager tied to a TabLayout, using the same layout
 * as ActivityMineDataXq. MyPagerAdapter receives the fragment list and the titles from
 * DataBindUtils.getTitleStr(). The screen makes no network request and handles no clicks.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiFragment.mine.childframent.ScheduleTongJiFragment;
import com.fenrevio.studentyanketang.UiFragment.mine.childframent.SignXqFragment;
import com.fenrevio.studentyanketang.UiFragment.mine.childframent.TaskTongJiFragment;
import com.fenrevio.studentyanketang.UiUtils.DataBindUtils;
import com.fenrevio.studentyanketang.adapters.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityMineFind extends BaseActivity {
    @BindView(R.id.viewpagertab)
    TabLayout smartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private MyPagerAdapter myPagerAdapter;
    private List<Fragment> mListFragment;
    private TabLayout.Tab tab;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_xq;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);

        // The fragments are added in the order schedule, task, sign-in, and the pager shows them
        // in that order next to the titles from getTitleStr.
        mListFragment=new ArrayList<>();
        mListFragment.add(new ScheduleTongJiFragment());
        mListFragment.add(new TaskTongJiFragment());
        mListFragment.add(new SignXqFragment());
        myPagerAdapter=new MyPagerAdapter(getSupportFragmentManager(),this,mListFragment, DataBindUtils.getTitleStr());
        viewpager.setAdapter(myPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter and keeps the selected tab and the
        // current page in step.
        smartTabLayout.setupWithViewPager(viewpager);
        for (int i=0;i<DataBindUtils.getTitleStr().size();i++){
            tab=smartTabLayout.newTab();
            tab.setText(DataBindUtils.getTitleStr().get(i));
        }
    }
}
