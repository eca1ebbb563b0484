/*
 * Feeds a FragmentPagerAdapter from a fragment list and a parallel title array, both fixed at
 * construction. The page count comes from the list alone.
 */
package com.fenrevio.studentyanketang.UiBase;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 通用的带标题的 fragment 分页适配器（标题与页面按下标一一对应）
 */
public class PublicPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final List<Fragment> fragments;

    public PublicPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list means no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null when titles is null or the position is past the array; for example, three
        // fragments with two titles leave the third tab without a title.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
