/*
 * Walks through the classroom screens against the server that AppTests starts and signs user 1
 * into before every test. Each test checks what the screens show and what the server stored. Tests
 * reach a screen either by launching it with extras built here or by opening the intent the
 * previous screen started. They then poll with idleUntil until asynchronous replies land.
 * Server-side effects are read back from AppTests.records through find, such as a sign record for
 * session s1 or the stored quiz answers. Sessions s1 and s2 drive the running-class and
 * ended-class branches.
 */
package com.fenrevio.studentyanketang.UiActivity;

import static com.fenrevio.studentyanketang.AppTests.click;
import static com.fenrevio.studentyanketang.AppTests.clickText;
import static com.fenrevio.studentyanketang.AppTests.idleUntil;
import static com.fenrevio.studentyanketang.AppTests.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.fenrevio.studentyanketang.AppTests;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiUtils.PasswordView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 智慧课堂：我的课堂、签到、课堂主页与公告、课堂检测与结果、课堂数据（seed: student1 在 m1，s1 正在上课，s2 已结束）。 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {

  @Before
  public void setUp() throws Exception {
    AppTests.startServer();
    AppTests.signIn("13800000001", "123456");
  }

  @After
  public void tearDown() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Extras for the class home of course m1; learnId picks the session, s1 for the running class
   * and s2 for the ended one, which decides where the quiz and data entries lead.
   */
  private static Intent classHome(String learnId) {
    return new Intent().putExtra("MobileCourseId", "m1").putExtra("CourseId", "1")
        .putExtra("titleName", "Java 程序设计课堂").putExtra("mobileCourseLearnId", learnId);
  }

  /**
   * Returns the first record whose two keys both hold the given strings, or null when none
   * matches; a record missing either key is skipped rather than throwing, and a numeric field 1
   * still matches "1" because getAsString is compared.
   */
  private static JsonObject find(String table, String key1, String v1, String key2, String v2) {
    for (JsonObject o : AppTests.records(table)) {
      if (o.has(key1) && v1.equals(o.get(key1).getAsString()) && o.has(key2) && v2.equals(o.get(key2).getAsString())) return o;
    }
    return null;
  }

  /** The check-in screen of a running class: the code as the number keys type it, then the confirm button. */
  private static ActivityCourseSign typeCode(String code) throws Exception {
    // Grants both location permissions before the screen starts, so launch runs with them already
    // held.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    ActivityCourseSign sign = AppTests.launch(ActivityCourseSign.class, new Intent().putExtra("xy", "隐藏"));
    PasswordView password = sign.findViewById(R.id.passwordView);
    // Maps each digit to a key code by its offset from KEYCODE_0, so '4' becomes KEYCODE_4; the
    // code must hold only the digits 0 to 9, and the event argument is null.
    for (char c : code.toCharArray()) password.onKeyDown(KeyEvent.KEYCODE_0 + c - '0', null);
    AppTests.settle();
    return sign;
  }

  /** The option columns of a question's statistics strip (R.id.tongji) all show, side by side, inside the strip and the window. */
  private static void assertColumnsSideBySide(View question, String... letters) {
    View strip = question.findViewById(R.id.tongji);
    int[] at = new int[2];
    strip.getLocationInWindow(at);
    // The right bound is the strip's right edge clipped to the window width, so a column running
    // past the window fails even when the strip itself is wider.
    int left = at[0], right = Math.min(at[0] + strip.getWidth(), strip.getRootView().getWidth());
    for (String letter : letters) {
      View column = AppTests.findText(strip, letter);
      assertTrue(letter + " not shown", column != null && column.isShown());
      column.getLocationInWindow(at);
      assertTrue(letter + " not beside the one before, inside the strip", at[0] >= left && at[0] + column.getWidth() <= right);
      // Each next column must start at or after the previous one's right edge, which checks
      // left-to-right order without overlap.
      left = at[0] + column.getWidth();
    }
  }

  @Test
  public void myClassroomsListsGroupsAndOpensCheckInOfRunningClass() throws Exception {
    ActivityMobileClass list = AppTests.launch(ActivityMobileClass.class, new Intent());
    View root = list.getWindow().getDecorView();
    // Waits for the list reply; the running-class group label and the second course must show as
    // well.
    assertTrue(idleUntil(() -> shown(root).contains("Java 程序设计课堂")));
    assertTrue(shown(root).contains("正在进行的课堂"));
    assertTrue(shown(root).contains("英语听说课堂"));
    clickText(root, "英语听说课堂"); // no class running there
    // A course with no running class only toasts and starts nothing.
    assertTrue(idleUntil(() -> "该课程老师暂未开课".equals(ShadowToast.getTextOfLatestToast())));
    assertEquals(null, shadowOf(list).getNextStartedActivity());
    clickText(root, "Java 程序设计课堂");
    Intent next = AppTests.awaitNext(list);
    assertEquals(ActivityCourseSign.class.getName(), next.getComponent().getClassName());
    assertEquals("m1", next.getStringExtra("MobileCourseId"));
    assertEquals("s1", next.getStringExtra("mobileCourseLearnId"));
    Activity sign = AppTests.open(next); // 签到还剩两小时不到
    // daojishi is the remaining check-in time in seconds; the countdown must begin with it as
    // hours and minutes, for example 7150 gives 7150/3600 = 1 and 3550/60 = 59, so "01:59".
    int left = Integer.parseInt(next.getStringExtra("daojishi"));
    assertTrue(left > 7000 && left <= 7200);
    assertTrue(shown(sign.findViewById(R.id.sing_time)).startsWith(String.format("%02d:%02d", left / 3600, left % 3600 / 60)));
  }

  @Test
  public void checkInByCodeShowsTheClassAndOpensClassHome() throws Exception {
    ActivityCourseSign sign = typeCode("123456");
    View root = sign.getWindow().getDecorView();
    // Waits until both the teacher line and the schedule line show; on timeout the assertion
    // message carries the screen text and the last toast.
    assertTrue(shown(root) + ShadowToast.getTextOfLatestToast(), idleUntil(() -> shown(root).contains("老师姓名:王老师")
        && shown(root).contains("周一1-2节"))); // two lookups, two replies
    assertTrue(shown(root).contains("课程名称:Java 程序设计课堂"));
    assertTrue(shown(root).contains("周一1-2节"));
    // Confirming opens the class home with jump set and makes the server record a sign for user 1
    // in session s1.
    click(sign.findViewById(R.id.rel_surebt));
    Intent next = AppTests.awaitNext(sign);
    assertNotNull(next);
    assertEquals(ActivityMobileMyCourse.class.getName(), next.getComponent().getClassName());
    assertEquals("m1", next.getStringExtra("MobileCourseId"));
    assertEquals("jump", next.getStringExtra("jump"));
    assertNotNull(find("signs", "userId", "1", "sessionId", "s1"));
    // With the sign recorded, the classroom list now leads to the class home instead of the
    // check-in screen.
    ActivityMobileClass list = AppTests.launch(ActivityMobileClass.class, new Intent()); // signed in: straight to class home
    assertTrue(idleUntil(() -> shown(list.getWindow().getDecorView()).contains("Java 程序设计课堂")));
    clickText(list.getWindow().getDecorView(), "Java 程序设计课堂");
    assertEquals(ActivityMobileMyCourse.class.getName(), AppTests.awaitNext(list).getComponent().getClassName());
  }

  @Test
  public void checkInWithWrongCodeShowsTheServersRefusal() throws Exception {
    ActivityCourseSign sign = typeCode("999999");
    // The rl view stays gone after a code that matches no class.
    assertEquals(View.GONE, sign.findViewById(R.id.rl).getVisibility());
    click(sign.findViewById(R.id.rel_surebt));
    // The refusal arrives as a dialog carrying the server's message, and no sign record is
    // written.
    assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    Dialog refusal = ShadowDialog.getLatestDialog();
    assertTrue(shown(refusal.getWindow().getDecorView()).contains("签到码错误"));
    assertEquals(null, find("signs", "userId", "1", "sessionId", "s1"));
  }

  @Test
  public void classHomeOpensNoticesAndKeepsDataOfRunningClassClosed() throws Exception {
    ActivityMobileMyCourse home = AppTests.launch(ActivityMobileMyCourse.class, classHome("s1"));
    // For the running session s1 the class data entry only toasts; the notices entry passes the
    // course id on to the notices screen.
    clickText(home.getWindow().getDecorView(), "课堂数据");
    assertTrue(idleUntil(() -> "该课程正在进行中,请稍后查看".equals(ShadowToast.getTextOfLatestToast())));
    click(home.findViewById(R.id.rl_home_courses_gong));
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals("m1", next.getStringExtra("MobileCourseId"));
    Activity notices = AppTests.open(next);
    View root = notices.getWindow().getDecorView();
    assertTrue(idleUntil(() -> shown(root).contains("第三周课堂安排")));
    assertTrue(shown(root).contains("本周课堂检测面向对象基础，请提前预习第二章。"));
    assertTrue(shown(root).contains("王老师"));
  }

  @Test
  public void inClassQuizIsAnsweredAndSubmittedOverTheSocket() throws Exception {
    // Adds a fourth question to the first test of the first session before any screen asks for it,
    // with an empty choices array, so the quiz lists four rows.
    AppTests.server(st -> { // a second true/false question, with the same two options
      JsonObject k14 = new JsonObject();
      k14.addProperty("id", "k14");
      k14.addProperty("type", "determine");
      k14.addProperty("stem", "一个类可以实现多个接口。");
      k14.add("choices", new com.google.gson.JsonArray());
      st.all("sessions").get(0).getAsJsonArray("tests").get(0).getAsJsonObject().getAsJsonArray("questions").add(k14);
      return null;
    });
    ActivityMobileMyCourse home = AppTests.launch(ActivityMobileMyCourse.class, classHome("s1"));
    click(home.findViewById(R.id.ketang_jiance));
    Intent next = AppTests.awaitNext(home);
    assertEquals(ActivityKeTangJianCe.class.getName(), next.getComponent().getClassName());
    ActivityKeTangJianCe quiz = (ActivityKeTangJianCe) AppTests.open(next);
    RecyclerView questions = quiz.findViewById(R.id.mtwoRecycleView);
    assertTrue(idleUntil(() -> questions.getAdapter().getItemCount() == 4));
    assertTrue(shown(AppTests.row(questions, 0)).contains("Java 中所有类的父类是？"));
    click(quiz.findViewById(R.id.sub_btn));
    assertEquals("您还未作答", ShadowToast.getTextOfLatestToast());
    // picks[q] lists the option rows to tap in question q, two for the second question and one for
    // each of the others.
    int[][] picks = {{0}, {0, 2}, {0}, {1}}; // Object; public + private; 错; 对
    for (int q = 0; q < picks.length; q++) {
      // Submitting with only the first question answered is refused with a toast and nothing is
      // sent.
      if (q == 1) { // a partly answered quiz is not sent
        click(quiz.findViewById(R.id.sub_btn));
        assertEquals("您还未全部作答完毕！", ShadowToast.getTextOfLatestToast());
      }
      for (int choice : picks[q]) {
        RecyclerView options = AppTests.row(questions, q).findViewById(R.id.answer_item_recycle);
        // Taps r1 inside option row choice of question row q; settling after each tap lets the
        // rows rebind before the next lookup.
        click(AppTests.row(options, choice).findViewById(R.id.r1));
        AppTests.settle();
      }
    }
    click(quiz.findViewById(R.id.sub_btn));
    // Polls until the server stores answers for test qt1; each answer is a JSON array of the
    // chosen indexes as strings, for example ["0","2"] for the two picks of k12.
    assertTrue(idleUntil(() -> find("testAnswers", "userId", "1", "testId", "qt1") != null));
    JsonObject answers = find("testAnswers", "userId", "1", "testId", "qt1").getAsJsonObject("answers");
    assertEquals("[\"0\"]", answers.get("k11").toString());
    assertEquals("[\"0\",\"2\"]", answers.get("k12").toString());
    assertEquals("[\"0\"]", answers.get("k13").toString());
    assertEquals("[\"1\"]", answers.get("k14").toString());
    // A dialog follows the successful submit.
    assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
  }

  @Test
  public void endedQuizOpensResultsWithMyAnswers() throws Exception {
    // Session s2 has ended, so the quiz entry opens the results screen for test qt0 instead of the
    // quiz.
    ActivityMobileMyCourse home = AppTests.launch(ActivityMobileMyCourse.class, classHome("s2"));
    click(home.findViewById(R.id.ketang_jiance));
    Intent next = AppTests.awaitNext(home);
    assertEquals(ActivityKeTangJianCeResult.class.getName(), next.getComponent().getClassName());
    assertEquals("qt0", next.getStringExtra("courseTastId"));
    Activity result = AppTests.open(next);
    RecyclerView list = result.findViewById(R.id.answer_recycle);
    assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 2));
    String first = shown(AppTests.row(list, 0)), second = shown(AppTests.row(list, 1));
    // Each result row must carry its number and question type, the right answer and my answer; the
    // row text is the failure message.
    assertTrue(first, first.contains("JVM 的全称是？") && first.contains("第1题: 单选题") && first.contains("正确答案:A"));
    assertTrue(second, second.contains("第2题: 判断题") && second.contains("我的答案:B"));
    assertColumnsSideBySide(AppTests.row(list, 0), "A", "B", "C", "D");
  }

  @Test
  public void endedClassOpensItsSessionData() throws Exception {
    ActivityMobileMyCourse home = AppTests.launch(ActivityMobileMyCourse.class, classHome("s2"));
    click(home.findViewById(R.id.rl_home_courses_kecheng));
    Intent next = AppTests.awaitNext(home);
    assertEquals(ActivityKeTangShuJu.class.getName(), next.getComponent().getClassName());
    ActivityKeTangShuJu data = (ActivityKeTangShuJu) AppTests.open(next);
    // Waits for tv_1 to fill, then checks each field as the screen formats it, with the duration
    // as minutes and seconds and rates as percentages.
    assertTrue(idleUntil(() -> data.tv_1.getText().length() > 0));
    assertEquals("正常", data.tv_1.getText().toString());
    assertEquals("90分0秒", data.tvTiem.getText().toString());
    assertEquals("1", data.tv_2.getText().toString());
    assertEquals("100%", data.tv_3.getText().toString());
    assertEquals("100%", data.tv_4.getText().toString());
    assertFalse(shown(data.mRecycleView).isEmpty());
    assertColumnsSideBySide(AppTests.row(data.mRecycleView, 0), "A", "B", "C", "D");
  }
}
