/*
 * Serves two lists to a ViewPager: page i is fragments[i] and its tab label is titles[i]. Both
 * lists are kept by reference, not copied. A caller that changes them and then calls
 * notifyDataSetChanged gets every page rebuilt, because getItemPosition always reports
 * POSITION_NONE.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 带标题的 fragment 分页适配器，标题供 TabLayout/SmartTabLayout 显示。
 * 页面和标题按引用保存；页面集合会整体重建（如发现页的标签页），
 * 所以用 FragmentStatePagerAdapter，换适配器或刷新时不会沿用旧的 fragment。
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    /**
     * Either list may be null; getCount then reports zero pages, so the pager never asks getItem
     * for a page.
     */
    public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list that is null or shorter than the page list gives null labels for the extra
        // pages. For example, three fragments with two titles leave page 2 without a label.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }

    @Override
    public int getItemPosition(Object object) {
        // notifyDataSetChanged 后重新取页面
        return POSITION_NONE;
    }
}
