/*
 * Covers course search, the filtered course list, the course page, joining free and paid courses,
 * and choosing a chapter's study mode. Each test runs against the server that AppTests starts and
 * signs user 1 into. me() reads user 1's record back from the server. fundMe writes a balance and
 * pay password into that record so purchases can be driven from the test. Payments go through the
 * PasswordKeypad dialog fragment, whose digit keys typeOnKeypad clicks by their labels. Search
 * history is checked in the local database through GreenInitManager rather than on the server.
 */
package com.fenrevio.studentyanketang.UiActivity;

import static com.fenrevio.studentyanketang.AppTests.awaitNext;
import static com.fenrevio.studentyanketang.AppTests.click;
import static com.fenrevio.studentyanketang.AppTests.clickText;
import static com.fenrevio.studentyanketang.AppTests.findText;
import static com.fenrevio.studentyanketang.AppTests.idleUntil;
import static com.fenrevio.studentyanketang.AppTests.launch;
import static com.fenrevio.studentyanketang.AppTests.open;
import static com.fenrevio.studentyanketang.AppTests.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.fenrevio.studentyanketang.AppTests;
import com.fenrevio.studentyanketang.MainActivity;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiUtils.GreenInitManager;
import com.fenrevio.studentyanketang.Uidialog.PangTingJoinDialog;
import com.fenrevio.studentyanketang.Uidialog.YuEerNotDialog;
import com.fenrevio.studentyanketang.Uidialog.ZhengShiJoinDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** 课程：搜索与历史、更多课程筛选、课程页、旁听加入、余额+支付密码购买、章节学习方式。 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

  @Before
  public void setUp() throws Exception {
    AppTests.startServer();
    AppTests.signIn("13800000001", "123456");
  }

  @After
  public void tearDown() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static JsonObject me() {
    return AppTests.user("1");
  }

  /** 测试代码给余额和支付密码（充值在替身里不会到账）。 */
  private static void fundMe(String balance, String payPassword) {
    // Both values are stored as strings, and balances are later compared as strings such as
    // "1.00".
    AppTests.server(st -> {
      st.user("1").addProperty("balance", balance);
      st.user("1").addProperty("payPassword", payPassword);
      return null;
    });
  }

  private static boolean joined(String courseId) {
    // True when user 1's courses hold an entry whose courseId is exactly this id, found by
    // matching the serialized JSON text; the closing quote in the pattern keeps "1" from matching
    // "12".
    return me().getAsJsonArray("courses").toString().contains("\"courseId\":\"" + courseId + "\"");
  }

  /**
   * Builds an explicit intent to the course page carrying the id, the price as a display string,
   * the member flag and the title.
   */
  private static Intent coursePage(String id, String price, boolean member, String title) {
    return new Intent(RuntimeEnvironment.getApplication(), ActivityCourseHome.class).putExtra("courseId", id)
        .putExtra("price", price).putExtra("isMember", member).putExtra("title", title);
  }

  /** 在页面弹出的支付密码键盘上按数字。 */
  private static void typeOnKeypad(FragmentActivity page, String digits) throws InterruptedException {
    // Waits for the keypad fragment to be added under its tag, then settles so its dialog view is
    // ready before keys are clicked.
    assertTrue(idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("PasswordKeypad") != null));
    DialogFragment keypad = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("PasswordKeypad");
    AppTests.settle();
    // Each digit is clicked by its label on the dialog's view, so digits must be 0 to 9.
    for (char c : digits.toCharArray()) clickText(keypad.getDialog().getWindow().getDecorView(), String.valueOf(c));
  }

  @Test
  public void searchFindsCoursesAndKeepsHistory() throws Exception {
    ActivitySearchCourse search = launch(ActivitySearchCourse.class, null);
    View hot = search.findViewById(R.id.search_hot);
    // Hot keywords load on launch; results appear only after Enter.
    assertTrue(idleUntil(() -> findText(hot, "Java") != null));

    EditText box = search.findViewById(R.id.et_search);
    box.requestFocus();
    shadowOf(search).setCurrentFocus(box); // 正在输入的框有焦点
    box.setText("英语");
    box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    assertEquals("英语", box.getText().toString()); // one line: Enter searches
    RecyclerView results = search.findViewById(R.id.rv_search_list);
    assertTrue(idleUntil(() -> results.getAdapter().getItemCount() == 1));
    assertEquals(View.VISIBLE, search.findViewById(R.id.ll_two).getVisibility());
    assertTrue(!hot.isShown()); // the keyword panel gives way to the results
    // The keyword is written once to the local database, which the next launch reads back as
    // history.
    assertEquals(1, GreenInitManager.getDaoSession().getKeysWordSearchBeanDao().count());
    AppTests.settle();
    clickText(results, "大学英语");
    Intent page = awaitNext(search);
    assertEquals("2", page.getStringExtra("courseId"));

    click(search.findViewById(R.id.tv_cancle)); // 取消：先回到关键词，再关闭页面
    assertEquals(View.VISIBLE, search.findViewById(R.id.ll_one).getVisibility());
    click(search.findViewById(R.id.ll_change)); // 换一批热词
    assertTrue(idleUntil(() -> findText(hot, "听说") != null));
    // The second cancel, now on the keyword panel, finishes the page.
    click(search.findViewById(R.id.tv_cancle));
    assertTrue(search.isFinishing());

    ActivitySearchCourse again = launch(ActivitySearchCourse.class, null); // 历史记录保存在本地数据库
    RecyclerView recent = again.findViewById(R.id.search_recent);
    assertEquals(1, recent.getAdapter().getItemCount());
    // Clearing history empties both the list and the database table.
    click(again.findViewById(R.id.ll_delete));
    assertEquals(0, recent.getAdapter().getItemCount());
    assertEquals(0, GreenInitManager.getDaoSession().getKeysWordSearchBeanDao().count());
  }

  @Test
  public void moreCoursesFilterByCategory() throws Exception {
    AyctivityMoreKeCheng more = launch(AyctivityMoreKeCheng.class, null);
    RecyclerView list = more.findViewById(R.id.mRecycleView);
    // Three courses show before any filter.
    assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 3));

    click(more.findViewById(R.id.drop1));
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    AppTests.settle();
    View around = popup.getContentView().findViewById(R.id.content);
    // Touches one pixel below the option list inside the content view, which must dismiss the
    // popup.
    AppTests.touchAt(around, around.getWidth() / 2f, around.findViewById(R.id.list).getBottom() + 1); // the area under the options closes it
    assertFalse(popup.isShowing());
    // The earlier popup reference is reused, so drop1 must show the same PopupWindow again.
    click(more.findViewById(R.id.drop1));
    AppTests.settle();
    // Choosing a category narrows the list to one course, whose price reaches the course page as
    // the string "99.00".
    clickText(popup.getContentView(), "外语");
    assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 1));
    AppTests.settle();
    clickText(list, "大学英语");
    Intent page = awaitNext(more);
    assertEquals(ActivityCourseHome.class.getName(), page.getComponent().getClassName());
    assertEquals("99.00", page.getStringExtra("price"));

    // Page 2 returns nothing, so a toast shows and the list keeps its one row.
    pullUp(more.findViewById(R.id.c_smartRefresh)); // 上拉加载第 2 页：没有了，列表不变
    assertTrue(idleUntil(() -> "暂无更多数据！".equals(ShadowToast.getTextOfLatestToast())));
    assertEquals(1, list.getAdapter().getItemCount());

    click(more.findViewById(R.id.drop2)); // 再加一个标签：外语课里没有入门课
    PopupWindow tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    AppTests.settle();
    clickText(tags.getContentView(), "入门");
    // With the tag added to the category, the remaining course drops out of the list.
    assertTrue(idleUntil(() -> findText(list, "大学英语") == null));
  }

  @Test
  public void moreCoursesOpenWithASingleTagGroup() throws Exception {
    // Removes the second tag group before launch; with one group the list must still load all
    // three courses.
    AppTests.server(st -> st.db().getAsJsonArray("tagGroups").remove(1));
    AyctivityMoreKeCheng more = launch(AyctivityMoreKeCheng.class, null);
    RecyclerView list = more.findViewById(R.id.mRecycleView);
    assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 3));
  }

  @Test
  public void auditingAFreeCourseJoinsIt() throws Exception {
    MainActivity main = launch(MainActivity.class, null);
    RecyclerView myCourses = main.findViewById(R.id.mainrecycle);
    // Two rows: the header and the one course user 1 already has.
    assertTrue(idleUntil(() -> myCourses.getAdapter().getItemCount() == 2)); // 头部 + 一门课
    ActivityCourseHome page = launch(ActivityCourseHome.class, coursePage("3", "0.00", false, "高等数学"));
    RecyclerView chapters = page.findViewById(R.id.ry_home_course);
    assertTrue(idleUntil(() -> chapters.getAdapter().getItemCount() == 3));
    RecyclerView teachers = page.findViewById(R.id.rv_home_course_user);
    assertTrue(idleUntil(() -> teachers.getAdapter().getItemCount() == 1)); // the course's own reply, not the chapters'
    // Scrolls so the first lesson row is laid out before it is clicked by its text.
    AppTests.scrollTo(chapters, 1);
    clickText(chapters, "任务1.1:极限的概念");
    assertEquals("请先加入学习在观看吧！", ShadowToast.getTextOfLatestToast());

    // Joining the free course shows the audit dialog, hides the join button, adds course 3 to user
    // 1 and refreshes the main screen's list to three rows.
    click(page.findViewById(R.id.addStudy));
    assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PangTingJoinDialog));
    assertEquals(View.GONE, page.findViewById(R.id.addStudy).getVisibility());
    assertTrue(joined("3"));
    assertTrue(idleUntil(() -> myCourses.getAdapter().getItemCount() == 3)); // 首页的我的课程随之刷新
    ShadowDialog.getLatestDialog().dismiss();
    // Once joined, the same lesson opens the video player.
    clickText(chapters, "任务1.1:极限的概念");
    assertEquals(VideoPlayerActivity.class.getName(), awaitNext(page).getComponent().getClassName());
  }

  @Test
  public void buyingAPaidCourseNeedsPayPasswordAndBalance() throws Exception {
    ActivityCourseHome page = launch(ActivityCourseHome.class, coursePage("2", "99.00", false, "大学英语"));
    click(page.findViewById(R.id.addStudy)); // 还没有支付密码：先去验证手机号
    assertEquals(ActivityVerifyPhone.class.getName(), awaitNext(page).getComponent().getClassName());

    // A balance of 50.00 is below the 99.00 price, and the first try uses a wrong password.
    fundMe("50.00", "135790");
    click(page.findViewById(R.id.addStudy));
    typeOnKeypad(page, "135791");
    DialogFragment keypad = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("PasswordKeypad");
    View pad = keypad.getDialog().getWindow().getDecorView();
    // A wrong password shows an error on the keypad itself, which stays available for the second
    // try.
    assertTrue(idleUntil(() -> findText(pad, "支付密码错误") != null));
    typeOnKeypad(page, "135790");
    // With the right password but too little balance, a dialog appears whose confirm opens top-up,
    // and the balance stays 50.00.
    assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof YuEerNotDialog));
    Dialog poor = ShadowDialog.getLatestDialog();
    click(poor.findViewById(R.id._surepay));
    assertEquals(ActivityMyAccountChongZhi.class.getName(), awaitNext(page).getComponent().getClassName());
    assertEquals("50.00", me().get("balance").getAsString());
    poor.dismiss();

    // 100.00 minus the 99.00 price leaves 1.00, and the course is added to user 1 with the join
    // button hidden.
    fundMe("100.00", "135790");
    click(page.findViewById(R.id.addStudy));
    typeOnKeypad(page, "135790");
    assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ZhengShiJoinDialog));
    assertEquals("1.00", me().get("balance").getAsString());
    assertTrue(joined("2"));
    assertEquals(View.GONE, page.findViewById(R.id.addStudy).getVisibility());
  }

  /** 课程页里第二章的一节（要先选学习方式的章）。 */
  private static void clickChapterTwoLesson(ActivityCourseHome page) throws InterruptedException {
    RecyclerView chapters = page.findViewById(R.id.ry_home_course);
    // More than 8 rows must load; scrolling brings row 8 into view before its text is read.
    assertTrue(idleUntil(() -> chapters.getAdapter().getItemCount() > 8));
    AppTests.scrollTo(chapters, 8);
    // The row shows only its own title followed by " | ", so a recycled row must be fully rebound.
    assertEquals("任务2.1:类与对象 | ", AppTests.shown(AppTests.row(chapters, 8))); // a reused row keeps no other title
    clickText(chapters, "任务2.1:类与对象");
  }

  @Test
  public void lockedChapterAsksForAStudyModeAndKeepsTheChoice() throws Exception {
    ActivityCourseHome page = launch(ActivityCourseHome.class, coursePage("1", "0.00", true, "Java 程序设计"));
    clickChapterTwoLesson(page);
    Intent modeIntent = awaitNext(page);
    // The locked lesson routes to the study-mode screen for chapter c12.
    assertEquals("c12", modeIntent.getStringExtra("CourseChapterId"));
    LearnModeActivity mode = (LearnModeActivity) open(modeIntent);
    assertTrue(idleUntil(() -> mode.findViewById(R.id.coursestudy).getVisibility() == View.VISIBLE));
    click(mode.findViewById(R.id.coursestudy)); // 课堂学习：经学习 socket 告诉服务器
    assertTrue(mode.isFinishing());
    // Classroom study stores style 7 as "0" on user 1; online study later stores "1".
    assertTrue(idleUntil(() -> me().getAsJsonObject("styles").has("7")));
    assertEquals("0", me().getAsJsonObject("styles").get("7").getAsString());

    // A fresh course page knows the stored choice: the lesson only toasts, and the mode screen
    // says a mode is chosen and hides online study.
    clickChapterTwoLesson(launch(ActivityCourseHome.class, coursePage("1", "0.00", true, "Java 程序设计")));
    assertEquals("您已选择课堂学习", ShadowToast.getTextOfLatestToast());
    LearnModeActivity again = (LearnModeActivity) open(modeIntent); // 再打开学习方式：只说已选
    assertTrue(idleUntil(() -> findText(again.findViewById(R.id.cardView), "已选择学习方式") != null));
    assertFalse(again.findViewById(R.id.online_study).isShown());
  }

  @Test
  public void onlineStudyIsBoughtWithBalanceAndPayPassword() throws Exception {
    LearnModeActivity mode = launch(LearnModeActivity.class, new Intent().putExtra("CourseChapterId", "c12")
        .putExtra("StudyStyleId", "7").putExtra("zhangtitle", "第二章 面向对象").putExtra("coursetitle", "Java 程序设计"));
    assertTrue(idleUntil(() -> mode.findViewById(R.id.online_study).getVisibility() == View.VISIBLE));
    // 0.50 is below the price, so paying shows cardview3, whose button opens top-up.
    fundMe("0.50", "135790");
    click(mode.findViewById(R.id.online_study));
    assertEquals(View.VISIBLE, mode.findViewById(R.id.cardview2).getVisibility());
    click(mode.findViewById(R.id._surepay));
    typeOnKeypad(mode, "135790");
    assertTrue(idleUntil(() -> mode.findViewById(R.id.cardview3).getVisibility() == View.VISIBLE)); // 余额不足
    click(mode.findViewById(R.id.yenotmoney));
    assertEquals(ActivityMyAccountChongZhi.class.getName(), awaitNext(mode).getComponent().getClassName());

    // With 5.00 the purchase succeeds: the screen finishes, leaving 4.00 so 1.00 was charged, and
    // style 7 becomes "1".
    fundMe("5.00", "135790");
    click(mode.findViewById(R.id._surepay));
    typeOnKeypad(mode, "135790");
    assertTrue(idleUntil(mode::isFinishing));
    assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
    assertEquals("4.00", me().get("balance").getAsString());
    assertEquals("1", me().getAsJsonObject("styles").get("7").getAsString());
  }
}
