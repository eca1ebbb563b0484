/*
 * Drives the record screens under Robolectric against the local server from AppTests.startServer,
 * with the first seeded student signed in before each test. Each test launches a screen and waits
 * with idleUntil for server data to reach the views. It then checks the text shown, the intents
 * started and the adapters' item counts. The past-class test follows a click from the class list
 * to its sessions and on to one session's data screen. The history test works out which calendar
 * cell holds a given day and touches it. The learning-data test switches tabs, filters by course
 * through a popup, then signs in as a second user and empties one course's chapters on the server.
 */
package com.fenrevio.studentyanketang.UiActivity;

import static com.fenrevio.studentyanketang.AppTests.click;
import static com.fenrevio.studentyanketang.AppTests.clickText;
import static com.fenrevio.studentyanketang.AppTests.idleUntil;
import static com.fenrevio.studentyanketang.AppTests.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.fenrevio.studentyanketang.AppTests;
import com.fenrevio.studentyanketang.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 记录：往期课堂和各节课、签到历史日历、我的学习数据（seed: student1 在 m1、m2 上过课，s2 准时，s3 迟到，s0 缺勤）。 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

  /**
   * The server is started before the sign-in, so every test begins with a signed-in student.
   */
  @Before
  public void setUp() throws Exception {
    AppTests.startServer();
    AppTests.signIn("13800000001", "123456");
  }

  /**
   * Drains tasks still queued on the main looper once the test's assertions have run.
   */
  @After
  public void tearDown() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void pastClassesOpenTheirSessionsAndASessionsData() throws Exception {
    ActivityPastClass past = AppTests.launch(ActivityPastClass.class, new Intent());
    View root = past.getWindow().getDecorView();
    // Server data arrives asynchronously, so the main looper is idled until the class name appears
    // instead of being checked once.
    assertTrue(idleUntil(() -> shown(root).contains("Java 程序设计课堂")));
    assertTrue(shown(root).contains("英语听说课堂"));
    clickText(root, "Java 程序设计课堂");
    // getNextStartedActivity only captures the intent; AppTests.open then builds the sessions
    // screen from it.
    Intent next = shadowOf(past).getNextStartedActivity();
    assertEquals("m1", next.getStringExtra("mobilecourseid"));
    ActivityWangQiXq sessions = (ActivityWangQiXq) AppTests.open(next);
    RecyclerView list = sessions.mRecycleView;
    // The chosen class has two sessions; row 0 is s2, which the click below confirms through the
    // extra it passes.
    assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 2));
    assertTrue(shown(list).contains("90分钟"));
    assertTrue(shown(list).contains("学生人数: 2")); // s2, the later one, comes first
    click(AppTests.row(list, 0));
    Intent data = shadowOf(sessions).getNextStartedActivity();
    assertEquals(ActivityKeTangShuJu.class.getName(), data.getComponent().getClassName());
    assertEquals("s2", data.getStringExtra("mobileCourseLearnId"));
  }

  @Test
  public void checkInHistoryMarksTheMonthAndListsAChosenDay() throws Exception {
    ActivityHistorySign history = AppTests.launch(ActivityHistorySign.class, new Intent());
    View root = history.getWindow().getDecorView();
    assertTrue(idleUntil(() -> shown(root).contains("张三")));
    assertTrue(shown(root).contains("暂未签到"));
    java.util.Calendar late = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("Asia/Shanghai")); // the server's days
    late.add(java.util.Calendar.DAY_OF_MONTH, -2); // s3, signed in late
    // java.util.Calendar months are 0-based, so one is added to match the 1-based months that
    // CalendarView reports.
    int year = late.get(java.util.Calendar.YEAR), month = late.get(java.util.Calendar.MONTH) + 1, d = late.get(java.util.Calendar.DAY_OF_MONTH);
    CalendarView calendar = history.findViewById(R.id.calendarView);
    // Two days back can lie in the previous month, for example when today is the 1st;
    // year*12+month then totals less than the shown month, and the left arrow pages back once.
    if (year * 12 + month < calendar.getCurYear() * 12 + calendar.getCurMonth()) click(history.findViewById(R.id.left));
    assertTrue(idleUntil(() -> {
      // history.map holds the marks for the shown month; the wait ends only when the late day
      // carries the late scheme.
      for (Calendar c : history.map.values()) {
        if (c.getYear() == year && c.getMonth() == month && c.getDay() == d && "迟到".equals(c.getScheme())) return true;
      }
      return false;
    })); // the shown month's marks have come
    // year, month and d were read before this line, so moving late to the 1st only supplies that
    // day's weekday.
    late.set(java.util.Calendar.DAY_OF_MONTH, 1);
    // DAY_OF_WEEK is 1 for Sunday, so the 1st's weekday minus one is its column. Example: the 1st
    // falls on Wednesday (4) and d is 10, so cell = 3 + 9 = 12, which is row 1, column 5.
    int cell = late.get(java.util.Calendar.DAY_OF_WEEK) - 1 + d - 1; // weeks start on Sunday
    float dp = calendar.getResources().getDisplayMetrics().density;
    // Columns are width/7 wide and the tap aims at a column's centre; vertically it skips 32dp
    // above the grid and steps 48dp per row, aiming at the row's middle.
    AppTests.touchAt(calendar, calendar.getWidth() / 7f * (cell % 7 + 0.5f), 32 * dp + 48 * dp * (cell / 7 + 0.5f));
    // shown(root) is the failure message, so a failed wait prints the whole screen's text.
    assertTrue(shown(root), idleUntil(() -> shown(history.sign_recycle).contains("迟到")));
    assertTrue(shown(history.sign_recycle).contains("英语听说课堂"));
  }

  @Test
  public void myLearningDataShowsSurveyTabsAndFiltersByCourse() throws Exception {
    ActivityMineDataXq data = AppTests.launch(ActivityMineDataXq.class, new Intent());
    View root = data.getWindow().getDecorView();
    // The header name is awaited first because the profile arrives from the server; contentEquals
    // compares the CharSequence without converting it to a String.
    assertTrue(idleUntil(() -> "张三".contentEquals(data.head_naem.getText())));
    assertEquals("计算机科学", data.head_magor.getText().toString());
    assertEquals("1", data.hor_tv2.getText().toString());
    assertEquals("33%", data.hor_tv3.getText().toString());
    assertEquals("50%", data.hor_tv4.getText().toString());
    assertEquals("100%", data.hor_tv5.getText().toString());
    assertTrue(idleUntil(() -> shown(root).contains("1次") && shown(root).contains("9%")));
    RecyclerView grid = data.findViewById(R.id.rv_me_jindu);
    assertTrue(idleUntil(() -> grid.getAdapter().getItemCount() > 0));
    View cell = AppTests.row(grid, 0).findViewById(R.id.rel);
    // Requiring width and height above one pixel proves the block was laid out, not merely bound.
    assertTrue(cell.isShown() && cell.getWidth() > 1 && cell.getHeight() > 1); // a block in the progress grid
    AppTests.clickText(data.findViewById(R.id.viewpagertab), "任务统计");
    assertTrue(idleUntil(() -> shown(root).contains("安装 JDK")));
    AppTests.clickText(data.findViewById(R.id.viewpagertab), "签到详情");
    RecyclerView signs = data.findViewById(R.id.dataRecycl);
    assertTrue(idleUntil(() -> signs.getAdapter().getItemCount() == 3)); // s2 正常, s0 缺勤, s3 迟到
    // Row 2 is s3, the late session in the other class; the regex then demands a formatted date
    // and time in that row.
    assertTrue(shown(AppTests.row(signs, 2)).contains("英语听说课堂"));
    assertTrue(shown(AppTests.row(signs, 2)).matches("(?s).*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d.*")); // the session's date, not a raw number
    click(data.allCourse);
    // The click on allCourse opens the course picker, which the application shadow returns as its
    // latest popup.
    PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(picker.isShowing());
    clickText(picker.getContentView(), "Java 程序设计");
    click(picker.getContentView().findViewById(R.id.tv_sure));
    assertEquals("Java 程序设计", data.allCourse.getText().toString());
    // Once the filter is applied, only the chosen course's two sessions remain, so the other
    // class's row is gone.
    assertTrue(idleUntil(() -> signs.getAdapter().getItemCount() == 2));
    assertTrue(!shown(signs).contains("英语听说课堂"));
    assertFalse(picker.isShowing());

    // Signing in again mid-test switches the account, so the screen launched next loads the second
    // user's data.
    AppTests.signIn("13800000002", "123456"); // 李四 has 高等数学, with no check-ins
    ActivityMineDataXq hers = AppTests.launch(ActivityMineDataXq.class, new Intent());
    AppTests.clickText(hers.findViewById(R.id.viewpagertab), "签到详情");
    RecyclerView herSigns = hers.findViewById(R.id.dataRecycl);
    // Both conditions are awaited together so the count is read only once the screen shows the
    // second user's profile.
    assertTrue(idleUntil(() -> herSigns.getAdapter().getItemCount() == 2 && "李四".contentEquals(hers.head_naem.getText()))); // s2, s0
    RecyclerView herGrid = hers.findViewById(R.id.rv_me_jindu);
    assertTrue(idleUntil(() -> herGrid.getChildCount() > 0));
    // AppTests.server runs the lambda against the server's store; giving courses[2] an empty
    // chapters array leaves that course with no tasks. The lambda returns null because the helper
    // expects a result.
    AppTests.server(st -> { st.all("courses").get(2).add("chapters", new com.google.gson.JsonArray()); return null; }); // 高等数学 has no tasks yet
    click(hers.allCourse);
    picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    clickText(picker.getContentView(), "高等数学");
    click(picker.getContentView().findViewById(R.id.tv_sure));
    assertTrue(idleUntil(() -> herSigns.getAdapter().getItemCount() == 0));
    // The grid is checked by child views rather than adapter count, so this proves the blocks left
    // the screen.
    assertTrue(idleUntil(() -> herGrid.getChildCount() == 0)); // the progress grid empties
  }
}
