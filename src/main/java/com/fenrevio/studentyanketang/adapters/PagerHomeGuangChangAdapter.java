/*
 * Pages behave as in MyPagerAdapter, with the title list narrowed to an ArrayList. It adds no
 * state and overrides nothing.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯广场的分类分页（每个分类一页，标题为分类名）。
 */
public class PagerHomeGuangChangAdapter extends MyPagerAdapter {

    public PagerHomeGuangChangAdapter(FragmentManager fm, Context context, List<Fragment> fragments, ArrayList<String> titles) {
        super(fm, context, fragments, titles);
    }
}
