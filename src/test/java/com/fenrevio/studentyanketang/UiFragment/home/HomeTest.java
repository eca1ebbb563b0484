/*
 * Runs end-to-end tests of the home tab and the screens reached from it, under Robolectric,
 * against the seeded test server from AppTests with student1 signed in. Each test launches a real
 * activity and waits with idleUntil for network data to render. It then clicks views found by text
 * or id and checks the Intent started next via awaitNext. One test first edits the server's seed
 * data through AppTests.server, so the recent-learning list holds a finished and an unfinished
 * homework from today.
 */
package com.fenrevio.studentyanketang.UiFragment.home;

import static com.fenrevio.studentyanketang.AppTests.awaitNext;
import static com.fenrevio.studentyanketang.AppTests.click;
import static com.fenrevio.studentyanketang.AppTests.clickText;
import static com.fenrevio.studentyanketang.AppTests.findText;
import static com.fenrevio.studentyanketang.AppTests.idleUntil;
import static com.fenrevio.studentyanketang.AppTests.launch;
import static com.fenrevio.studentyanketang.AppTests.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.AppTests;
import com.fenrevio.studentyanketang.MainActivity;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.ActivityAnswerListData;
import com.fenrevio.studentyanketang.UiActivity.ActivityCourseHome;
import com.fenrevio.studentyanketang.UiActivity.ActivitySearchCourse;
import com.fenrevio.studentyanketang.UiActivity.ActivityZuiJinActivity;
import com.fenrevio.studentyanketang.UiActivity.zixunmodel.ActivityZiXunHome;
import com.fenrevio.studentyanketang.UiActivity.HomeCourseContentActivity;
import com.fenrevio.studentyanketang.UiActivity.HomeKeBiactivity;
import com.fenrevio.studentyanketang.UiActivity.VideoPlayerActivity;
import com.fenrevio.studentyanketang.Uidialog.NotAvailableDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 首页：轮播、资讯跑马灯、我的课程、功能模块（含暂未开放）、课程表、最近学习。 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

  /**
   * Runs before every test so each screen loads data for the same signed-in student.
   */
  @Before
  public void setUp() throws Exception {
    AppTests.startServer();
    AppTests.signIn("13800000001", "123456");
  }

  @After
  public void tearDown() {
    // Drains tasks left on the main looper so they do not run inside the next test.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Searches depth-first: returns root itself when it matches, otherwise the first match in child
   * order, or null when nothing in the tree has that type.
   */
  private static <T extends View> T find(View root, Class<T> type) {
    if (type.isInstance(root)) return type.cast(root);
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T found = find(((ViewGroup) root).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void homeShowsBannerMarqueeAndMyCourses() throws Exception {
    MainActivity main = launch(MainActivity.class, null);
    HomeFragment home = null;
    // Picks the HomeFragment among the fragments MainActivity attached; the course list lives in
    // its mRecyclerView.
    for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof HomeFragment) home = (HomeFragment) f;
    }
    BaseQuickAdapter<?, ?> courses = (BaseQuickAdapter<?, ?>) home.mRecyclerView.getAdapter();
    // The adapter counts header rows too, so data has arrived only once the count exceeds the
    // headers.
    assertTrue(idleUntil(() -> courses.getItemCount() > courses.getHeaderLayoutCount()));
    assertEquals(1, courses.getItemCount() - courses.getHeaderLayoutCount()); // student1 只加入了一门课
    // Scrolls the last row into view so it is bound and its text can be found.
    AppTests.scrollTo(home.mRecyclerView, courses.getItemCount() - 1);
    TextView course = findText(home.mRecyclerView, "Java 程序设计");
    assertNotNull(course);
    click(course);
    Intent page = awaitNext(main);
    assertEquals(ActivityCourseHome.class.getName(), page.getComponent().getClassName());
    // The course id is passed as the string extra courseId.
    assertEquals("1", page.getStringExtra("courseId"));

    View root = main.getWindow().getDecorView();
    // The banner id marks a wrapper view, so the ViewPager is searched for inside it; the seed
    // gives three pages.
    ViewPager banner = find(root.findViewById(R.id.banner), ViewPager.class);
    assertTrue(idleUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3));
    AdapterViewFlipper marquee = root.findViewById(R.id.AdapterViewFlippers);
    assertTrue(idleUntil(() -> marquee.getAdapter().getCount() == 4));
    // Lets the flipper bind its current view before the headline text is read.
    AppTests.settle();
    TextView headline = marquee.getCurrentView().findViewById(R.id.tv_toutiao);
    assertTrue(headline.getText().length() > 0);
    click(headline);
    assertEquals(ActivityZiXunHome.class.getName(), awaitNext(main).getComponent().getClassName());
    click(root.findViewById(R.id.search));
    assertEquals(ActivitySearchCourse.class.getName(), awaitNext(main).getComponent().getClassName());
  }

  @Test
  public void moduleTilesOpenTheirScreensOrSayNotAvailable() throws Exception {
    MainActivity main = launch(MainActivity.class, null);
    View root = main.getWindow().getDecorView();
    AppTests.settle();
    // The empty body is on purpose: the loop drains every Intent started during launch, so the
    // next awaitNext sees only the tile click.
    while (shadowOf(main).getNextStartedActivity() != null) {
      // 主页启动时申请权限的请求
    }
    clickText(root, "课程表");
    assertEquals(HomeKeBiactivity.class.getName(), awaitNext(main).getComponent().getClassName());
    clickText(root, "最近学习");
    assertEquals(ActivityZuiJinActivity.class.getName(), awaitNext(main).getComponent().getClassName());

    // This tile opens no screen and shows a NotAvailableDialog instead, which the null next Intent
    // below confirms.
    clickText(root, "十强产业");
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof NotAvailableDialog);
    assertTrue(dialog.isShowing());
    assertNull(shadowOf(main).getNextStartedActivity());
    // The go_home button in the dialog dismisses it.
    click(dialog.findViewById(R.id.go_home));
    assertTrue(!dialog.isShowing());
  }

  @Test
  public void timetableShowsThisWeeksClassesAndOtherWeeks() throws Exception {
    HomeKeBiactivity table = launch(HomeKeBiactivity.class, null);
    // Worked example: 21 days after term start gives 21 / 7 + 1 = 4, so a class held in weeks 1 to
    // 8 is on the grid.
    TextView title = table.findViewById(R.id.tv_title);
    // 种子学期 21 天前开学：现在是第 4 周
    assertTrue(idleUntil(() -> "第4周".contentEquals(title.getText())));
    View timetable = table.findViewById(R.id.id_timetableView);
    assertNotNull(findText(timetable, "英语听说课堂")); // 第 1-8 周上课

    RecyclerView weeks = table.findViewById(R.id.rv_weekview);
    // The week picker holds 25 entries and stays hidden until the header row ll is clicked.
    assertEquals(25, weeks.getAdapter().getItemCount());
    assertEquals(View.GONE, weeks.getVisibility());
    click(table.findViewById(R.id.ll));
    assertEquals(View.VISIBLE, weeks.getVisibility());
    // Adapter positions start at 0, so position 9 is the 第10周 row.
    AppTests.scrollTo(weeks, 9);
    clickText(weeks, "第10周");
    // Picking a week retitles the screen, hides the picker and redraws the grid. Week 10 is past
    // the English class's weeks 1 to 8, while the Java class appears.
    assertEquals("第10周", title.getText().toString());
    assertEquals(View.GONE, weeks.getVisibility());
    assertNull(findText(timetable, "英语听说课堂"));
    assertNotNull(findText(timetable, "Java 程序设计课堂"));
  }

  @Test
  public void recentLearningListsTasksAndReopensThem() throws Exception {
    // 第一章作业：有学习记录，又打开过（有作业记录），只列一次
    String token = com.fenrevio.studentyanketang.UiUtils.AppConstant.getUserToken(org.robolectric.RuntimeEnvironment.getApplication());
    java.util.Map<String, String> report = new java.util.HashMap<>();
    report.put("courseId", "1");
    report.put("taskId", "t6");
    report.put("time", "60");
    // Reports 60 of study time on task t6 of course 1, creating a learning record for today.
    com.fenrevio.studentyanketang.UiBase.RetrofitBuild.retrofit().CourSeTongji(token, report).blockingFirst();
    // Opening task t6 also creates a homework record; the list must still show the task only once.
    com.fenrevio.studentyanketang.UiBase.RetrofitBuild.retrofit().TaskIdQueryXq(token, "1", "t6").blockingFirst();
    ActivityZuiJinActivity recent = launch(ActivityZuiJinActivity.class, null);
    RecyclerView list = recent.findViewById(R.id.rec);
    // At least a date header plus a task row must arrive before the exact count is checked.
    assertTrue(idleUntil(() -> list.getAdapter().getItemCount() >= 3)); // 日期标题 + 任务
    AppTests.settle();
    // Six rows: three date headers (today, yesterday, the day before), each followed by one task.
    assertEquals(6, list.getAdapter().getItemCount()); // 今天: 第一章作业；昨天、前天各一个任务
    clickText(list, "安装 JDK");
    Intent text = awaitNext(recent);
    assertEquals(HomeCourseContentActivity.class.getName(), text.getComponent().getClassName());
    // A text task opens HomeCourseContentActivity with type text and its taskId.
    assertEquals("text", text.getStringExtra("type"));
    assertEquals("t2", text.getStringExtra("taskId"));
    // Position 5 is the last row, the day-before task, which opens the video player.
    AppTests.scrollTo(list, 5);
    clickText(list, "课程介绍（视频）");
    assertEquals(VideoPlayerActivity.class.getName(), awaitNext(recent).getComponent().getClassName());
    click(recent.findViewById(R.id.iv_back));
    assertTrue(recent.isFinishing());
  }

  @Test
  public void recentLearningOpensHomeworkToAnswerAndAFinishedOneToItsResult() throws Exception {
    // Seconds since the epoch, the unit the seed's updatedTime values use.
    String now = String.valueOf(System.currentTimeMillis() / 1000);
    AppTests.server(st -> {
      // Gives the first seeded result to user 1 with today's time, so 第一章作业 counts as finished
      // today.
      JsonObject done = st.all("results").get(0); // 张三今天交了第一章作业
      done.addProperty("userId", "1");
      done.addProperty("updatedTime", now);
      // Marks the second lesson of the second course's first chapter as type lesson.
      st.all("courses").get(1).getAsJsonArray("chapters").get(0).getAsJsonObject().getAsJsonArray("lessons").get(1)
          .getAsJsonObject().addProperty("type", "lesson"); // Unit 1 Quiz 放在课时里（课程模式）
      // Copies the second seeded record as task t22 dated now, so Unit 1 Quiz is listed under
      // today.
      JsonObject quiz = st.all("records").get(1).deepCopy();
      quiz.addProperty("taskId", "t22");
      quiz.addProperty("updatedTime", now);
      st.db().getAsJsonArray("records").add(quiz);
      // The edit returns no value; only its changes to the seed state matter.
      return null;
    });
    ActivityZuiJinActivity recent = launch(ActivityZuiJinActivity.class, null);
    RecyclerView list = recent.findViewById(R.id.rec);
    assertTrue(idleUntil(() -> findText(list, "Unit 1 Quiz") != null));
    clickText(list, "Unit 1 Quiz");
    // An unfinished homework opens the answer screen.
    assertEquals(ActivityAnswerListData.class.getName(), awaitNext(recent).getComponent().getClassName());
    AppTests.scrollTo(list, 1); // 今天：标题、第一章作业和 Unit 1 Quiz
    clickText(list, "第一章作业");
    // open starts the Intent for real so the result screen's list can be checked; three answers
    // are expected.
    Activity result = open(awaitNext(recent));
    assertTrue(idleUntil(() -> ((RecyclerView) result.findViewById(R.id.answer_recycle)).getAdapter().getItemCount() == 3));
  }
}
