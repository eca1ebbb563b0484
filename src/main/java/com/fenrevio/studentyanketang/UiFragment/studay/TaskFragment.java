/*
 * Shows two tabbed child pages in a ViewPager: pending courses (DaiStudyCourseFrament) and pending
 * exercises (DaiStudyAnswerFrament). initData builds the page list and pairs it with the titlep
 * labels in PublicPagerAdapter. It then sets that adapter on the pager and links the tab strip to
 * the pager. initImmersionBar sets a white status bar with dark icons.
 */
package com.fenrevio.studentyanketang.UiFragment.studay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiBase.PublicPagerAdapter;
import com.fenrevio.studentyanketang.UiFragment.studay.adapter.TaskZuoTiAdapter;
import com.fenrevio.studentyanketang.UiFragment.studay.childfragment.DaiStudyAnswerFrament;
import com.fenrevio.studentyanketang.UiFragment.studay.childfragment.DaiStudyCourseFrament;

import java.util.ArrayList;
import java.util.List;

/*
* 学习中心
*
* */
public class TaskFragment extends BaseFragment {


    @BindView(R.id.viewpagertab)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> mList;
    private List<Fragment> mListFragment;
    private PublicPagerAdapter myPagerAdapter;
    private SmartTabLayout tab;
    /**
     * Entry i labels page i of mList, so the two must stay the same length and in the same order.
     */
    String[] titlep = {"待学习课程","待完成习题"};



    TaskZuoTiAdapter taskStudyAdapter;




    @Override
    public void initOnCreateView(Bundle savedInstanceState) {



    }

    @Override
    public void initData() {
        mList = new ArrayList<>();
        mList.add(new DaiStudyCourseFrament());
        mList.add(new DaiStudyAnswerFrament());
        // The child fragment manager ties the pages to this fragment rather than to the host
        // activity.
        myPagerAdapter = new PublicPagerAdapter(getChildFragmentManager(), titlep, mList);
        viewpager.setAdapter(myPagerAdapter);
        // SmartTabLayout builds its tabs from the pager's current adapter, so this call must come
        // after setAdapter.
        smartTabLayout.setViewPager(viewpager);
    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first; the chained settings below then configure mImmersionBar, and
        // init() applies them.
        super.initImmersionBar();


        mImmersionBar.fitsSystemWindows(true) //使用该属性,必须指定状态栏的颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

    }


    @Override
    public int getFragemetViewLayout() {
        return R.layout.fragment_studay_task;
    }


}
