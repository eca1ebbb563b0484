/*
 * Drives the app under Robolectric from launch. Each test starts the server through AppTests, may
 * sign in, and then checks which screen the launcher activity hands off to or which fragment a
 * bottom tab shows. The splash helper finds the launcher activity from the manifest and builds it.
 * It then advances the main looper one second and returns the class name of the next screen. The
 * tab test also recreates the main activity to check that the restored fragments still leave
 * exactly one tab visible.
 */
package com.fenrevio.studentyanketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.fenrevio.studentyanketang.UiActivity.ActivityUserLogin;
import com.fenrevio.studentyanketang.UiFragment.find.FindFragment;
import com.fenrevio.studentyanketang.UiFragment.home.HomeFragment;
import com.fenrevio.studentyanketang.UiFragment.mine.MineFragment;
import com.fenrevio.studentyanketang.UiFragment.news.NewsFragment;
import com.fenrevio.studentyanketang.UiFragment.studay.TaskFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Before
  public void setUp() throws Exception {
    AppTests.startServer();
  }

  @After
  public void tearDown() {
    // Drains tasks still queued on the main looper before the test ends.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private String splashOpens() {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    // Resolves the activity marked MAIN/LAUNCHER in this package, so the test follows whatever the
    // launcher entry is rather than a named class.
    ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
    android.app.Activity splash;
    try {
      // setup() takes the activity through create, start, resume and visible, so the splash's
      // startup code has run before the clock moves.
      splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(android.app.Activity.class), launch)
          .setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
    // Advances the paused main looper by one second, running tasks the splash posted with a delay
    // up to then; a finishing splash is how the handover is detected.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    assertTrue(splash.isFinishing());
    return AppTests.nextScreen(splash);
  }

  @Test
  public void splashOpensLoginWithoutToken() {
    assertEquals(ActivityUserLogin.class.getName(), splashOpens());
  }

  @Test
  public void splashOpensMainWithToken() {
    AppTests.signIn("13800000001", "123456");
    assertEquals(MainActivity.class.getName(), splashOpens());
  }

  @Test
  public void eachTabShowsItsFragment() throws Exception {
    AppTests.signIn("13800000001", "123456");
    org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity main = screen.get();
    // tabs and shown are parallel arrays: clicking tabs[i] must leave shown[i] as the only visible
    // fragment among the five tab classes.
    int[] tabs = {R.id.v_homePage, R.id.v_course, R.id.v_square, R.id.v_study_cycler, R.id.v_mine};
    Class<?>[] shown = {HomeFragment.class, TaskFragment.class, FindFragment.class, NewsFragment.class, MineFragment.class};
    for (int i = 0; i < tabs.length; i++) {
      AppTests.click(main.findViewById(tabs[i]));
      AppTests.settle();
      int visibleTabs = 0;
      for (Fragment f : main.getSupportFragmentManager().getFragments()) {
        for (Class<?> tab : shown) {
          // A fragment counts only if it is a tab class and visible, so tabs added earlier and
          // kept hidden in the manager are ignored.
          if (tab == f.getClass() && f.isVisible()) {
            assertEquals(shown[i], tab);
            visibleTabs++;
          }
        }
      }
      assertEquals(1, visibleTabs);
    }
    main = screen.recreate().get(); // turning the device builds the screen again over the kept tabs
    AppTests.settle();
    int visibleTabs = 0;
    // After recreation the manager restores the tab fragments it kept, and again only one of them
    // may be visible.
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (java.util.Arrays.asList(shown).contains(f.getClass()) && f.isVisible()) visibleTabs++;
    }
    assertEquals(1, visibleTabs);
  }
}
