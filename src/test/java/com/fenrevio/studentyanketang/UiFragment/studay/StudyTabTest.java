/*
 * Tests the study tab of MainActivity against the seeded server: the courses-to-study page and the
 * exercises-to-do page. setUp signs in, opens the tab by clicking v_course, and waits until the
 * TaskFragment has a view. The tests then read the shown text, click rows, and inspect the screen
 * the tab started, taken from opened.
 */
package com.fenrevio.studentyanketang.UiFragment.studay;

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
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenrevio.studentyanketang.AppTests;
import com.fenrevio.studentyanketang.MainActivity;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.ActivityAnswerListData;
import com.fenrevio.studentyanketang.UiActivity.ActivityCourseHome;
import com.fenrevio.studentyanketang.UiActivity.ActivityTaskUpLoadDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 学习 tab：待学习课程、待完成习题（seed: student1 加入了 Java 程序设计，第一章作业和类图文档作业未交）。 */
@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {

  private MainActivity main;
  private View root;

  @Before
  public void setUp() throws Exception {
    AppTests.startServer();
    AppTests.signIn("13800000001", "123456");
    // setup runs the full create, start and resume lifecycle so the fragments get attached.
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    click(main.findViewById(R.id.v_course));
    // The fragment and its view appear only after the tab click is processed, so both are polled
    // for before root is read.
    assertTrue(idleUntil(() -> task() != null && task().getView() != null));
    root = task().getView();
  }

  private TaskFragment task() {
    // Returns the first TaskFragment attached to MainActivity, or null while none is.
    for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof TaskFragment) return (TaskFragment) f;
    return null;
  }

  /** The screen the tab opened last (MainActivity may have started others before). */
  private Intent opened() {
    // Drains the whole queue of started Intents; ones without a component are skipped and null is
    // returned when none has one.
    Intent last = null;
    for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) if (i.getComponent() != null) last = i;
    return last;
  }

  @After
  public void tearDown() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void coursesToStudyShowProgressAndOpenTheCourse() throws Exception {
    // Rows read as teacher, colon, course name.
    assertTrue(idleUntil(() -> shown(root).contains("王老师: Java 程序设计")));
    assertTrue(idleUntil(() -> shown(root).contains("任务1.2:安装 JDK"))); // the exercises page may show its row first
    clickText(root, "王老师: Java 程序设计");
    Intent next = opened();
    assertEquals(ActivityCourseHome.class.getName(), next.getComponent().getClassName());
    assertEquals("1", next.getStringExtra("courseId"));
  }

  @Test
  public void exercisesToDoOpenTheAnswerOrUploadScreen() throws Exception {
    // Switches the pager to the exercises page by its tab title.
    clickText(root.findViewById(R.id.viewpagertab), "待完成习题");
    assertTrue(idleUntil(() -> shown(root).contains("作业: 第一章作业")));
    assertTrue(shown(root).contains("作业: 提交类图文档"));
    assertFalse(shown(root).contains("简述封装的好处")); // text homework is left out of this list
    clickText(root, "作业: 第一章作业");
    Intent answer = opened();
    assertEquals(ActivityAnswerListData.class.getName(), answer.getComponent().getClassName());
    // The task id travels in the extra named courseTastId. A homework task opens the answer
    // screen, and a document task opens the upload screen with the teacher's name as headname.
    assertEquals("t6", answer.getStringExtra("courseTastId"));
    clickText(root, "作业: 提交类图文档");
    Intent upload = opened();
    assertEquals(ActivityTaskUpLoadDocument.class.getName(), upload.getComponent().getClassName());
    assertEquals("t10", upload.getStringExtra("courseTastId"));
    assertEquals("王老师", upload.getStringExtra("headname"));
  }
}
