/*
 * Hosts five bottom tabs, each a fragment placed in frame_content. Checking a radio button in
 * radioGroup goes through RadioGraupManager to selectedFragment, which in one transaction hides
 * every fragment created so far and then adds the chosen one on first use or shows it again. The
 * fragment fields double as markers that a fragment is already added, and the tags tab0 to tab4
 * let onCreateViews recover the fragments after the system recreates the activity. The back key
 * needs two presses within two seconds to close the screen.
 */
package com.fenrevio.studentyanketang;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.fenrevio.studentyanketang.UiBase.ActivityManager;
import com.fenrevio.studentyanketang.UiBase.PermissionActivity;
import com.fenrevio.studentyanketang.UiFragment.find.FindFragment;
import com.fenrevio.studentyanketang.UiFragment.home.HomeFragment;
import com.fenrevio.studentyanketang.UiFragment.mine.MineFragment;
import com.fenrevio.studentyanketang.UiFragment.news.NewsFragment;
import com.fenrevio.studentyanketang.UiFragment.studay.TaskFragment;

public class MainActivity extends PermissionActivity {

    @BindView(R.id.frame_content)
    protected FrameLayout contentlayout;
    @BindView(R.id.radioGroup)
    protected RadioGroup radioGroup;
    @BindView(R.id.v_homePage)
    protected RadioButton v_homePage;
    @BindView(R.id.v_course)
    protected RadioButton v_course;
    @BindView(R.id.v_study_cycler)
    protected RadioButton v_study_cycler;
    @BindView(R.id.v_mine)
    protected RadioButton v_mine;
    @BindView(R.id.v_square)
    protected RadioButton v_square;

    private FragmentManager mFragmentManager;
    protected ImmersionBar mImmersionBar;
    private InputMethodManager mInputMethodManager;

    /**
     * Each tab fragment stays null until its tab is first selected or it is found by tag after
     * recreation; non-null means it is already in the fragment manager.
     */
    HomeFragment homeFourFragment;
    TaskFragment taskFragment;
    FindFragment findFragment;
    NewsFragment newsFragment;
    MineFragment mineFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0, the
     * first press always shows the toast.
     */
    public double exitTime;

    @Override
    public void onCreateViews(Bundle mSaveInstance) {
        super.onCreateViews(mSaveInstance);
        ActivityManager.getInstance().addActivity(MainActivity.this);
        mFragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already re-added the old fragments, so they
        // are looked up by the same tags that selectedFragment uses; creating fresh ones instead
        // would stack duplicates in frame_content.
        if (mSaveInstance != null) {
            homeFourFragment = (HomeFragment) mFragmentManager.findFragmentByTag("tab0");
            taskFragment = (TaskFragment) mFragmentManager.findFragmentByTag("tab1");
            findFragment = (FindFragment) mFragmentManager.findFragmentByTag("tab2");
            newsFragment = (NewsFragment) mFragmentManager.findFragmentByTag("tab3");
            mineFragment = (MineFragment) mFragmentManager.findFragmentByTag("tab4");
        }
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        radioGroup.setOnCheckedChangeListener(new RadioGraupManager());
        // If this changes the checked button, the listener already selects tab 0; the explicit
        // call below still shows the home tab when the button was already checked and no change
        // event fires.
        v_homePage.setChecked(true);
        selectedFragment(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().deleteActivity(MainActivity.this);
        mInputMethodManager = null;
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).destroy();
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_base;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the immersion bar after a configuration change, behind the same
        // isImmersionBarEnabled check as onCreateViews.
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).init();
        }
    }

    /**
     * Fetches the input method manager lazily and caches it until onDestroy clears it; nothing
     * happens when no view holds focus.
     */
    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (this.mInputMethodManager == null) {
            this.mInputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        }
        if ((localView != null) && (this.mInputMethodManager != null)) {

            this.mInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Maps checked ids to tab indexes: home 0, course 1, square 2, study cycler 3, mine 4. Square
     * opens FindFragment and study cycler opens NewsFragment; unlisted ids are ignored.
     */
    class RadioGraupManager implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.v_homePage:
                    v_homePage.setChecked(true);
                    selectedFragment(0);
                    break;
                case R.id.v_course:
                    v_course.setChecked(true);
                    selectedFragment(1);
                    break;
                case R.id.v_square:
                    v_square.setChecked(true);
                    selectedFragment(2);
                    break;
                case R.id.v_study_cycler:
                    v_study_cycler.setChecked(true);
                    selectedFragment(3);
                    break;
                case R.id.v_mine:
                    v_mine.setChecked(true);
                    selectedFragment(4);
                    break;
            }
        }
    }

    /**
     * One transaction per switch, so hiding the old tab and revealing the new one take effect
     * together; an index outside 0 to 4 only hides every tab. Example: with home shown, picking
     * tab 1 the first time hides homeFourFragment and adds a new TaskFragment tagged tab1; picking
     * tab 0 later hides both and shows homeFourFragment without recreating it.
     */
    private void selectedFragment(int tab) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding comes first so the show or add below leaves only the selected fragment visible.
        hideFragment(transaction);
        switch (tab) {
            case 0:
                if (homeFourFragment == null) {
                    homeFourFragment = new HomeFragment();
                    transaction.add(R.id.frame_content, homeFourFragment, "tab0");
                } else {
                    transaction.show(homeFourFragment);
                }
                break;
            case 1:
                if (taskFragment == null) {
                    taskFragment = new TaskFragment();
                    transaction.add(R.id.frame_content, taskFragment, "tab1");
                } else {
                    transaction.show(taskFragment);
                }
                break;
            case 2:
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    transaction.add(R.id.frame_content, findFragment, "tab2");
                } else {
                    transaction.show(findFragment);
                }
                break;
            case 3:
                if (newsFragment == null) {
                    newsFragment = new NewsFragment();
                    transaction.add(R.id.frame_content, newsFragment, "tab3");
                } else {
                    transaction.show(newsFragment);
                }
                break;
            case 4:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.frame_content, mineFragment, "tab4");
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        transaction.commit();
    }


    private void hideFragment(FragmentTransaction transaction) {
        if (homeFourFragment != null)
            transaction.hide(homeFourFragment);
        if (taskFragment != null)
            transaction.hide(taskFragment);
        if (findFragment != null)
            transaction.hide(findFragment);
        if (newsFragment != null)
            transaction.hide(newsFragment);

        if (mineFragment != null)
            transaction.hide(mineFragment);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled and consumed; every other key goes to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: a press at 10000 ms shows the toast and sets exitTime to 10000; a press at
            // 11500 is 1500 ms later, within 2000, so the activity finishes; a press at 12500
            // instead is 2500 ms later, so the toast shows again and the window restarts.
            if (System.currentTimeMillis() - this.exitTime > 2000.0D) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                this.exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
