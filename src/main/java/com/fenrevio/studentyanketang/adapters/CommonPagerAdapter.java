/*
 * Builds a PublicPagerAdapter from a fragment manager and a fragment list, passing null as the
 * middle constructor argument.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fenrevio.studentyanketang.UiBase.PublicPagerAdapter;

import java.util.List;

/**
 * 不带标题的 fragment 分页适配器（标题由页面外的按钮显示）。
 */
public class CommonPagerAdapter extends PublicPagerAdapter {

    public CommonPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, null, fragments);
    }
}
