/*
 * Exercises the homework screens against the test server: listing and filtering a student's
 * homework, showing a graded paper, answering and submitting choice papers and exercises, writing
 * an online answer and handing in a file. Each test starts the server, signs in as the student
 * whose data it needs and launches one activity with the extras that activity reads. It then taps
 * through the screen and checks the toasts, the views and the result record the server keeps for
 * that user and task. result() finds that record, pick() taps one option of one question, and the
 * main looper is drained after each test.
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

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrevio.studentyanketang.AppTests;
import com.fenrevio.studentyanketang.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 作业：我的作业（筛选、标签）、作答提交与批改结果、练习、线上作业、文件作业
 * （seed: student2 交过第一章作业 res1 得 67 分；student1 都还没交）。
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

  @Before
  public void setUp() throws Exception {
    // Only the server starts here; each test signs in itself because the tests need different
    // students.
    AppTests.startServer();
  }

  @After
  public void tearDown() {
    // Drains queued main-thread work so it cannot run during the next test.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static JsonObject result(String userId, String taskId) {
    // Scans the server's result records and returns the first whose userId and taskId both match,
    // or null when there is none; tests poll it to wait for a hand-in.
    for (JsonObject o : AppTests.records("results")) {
      if (userId.equals(o.get("userId").getAsString()) && taskId.equals(o.get("taskId").getAsString())) return o;
    }
    return null;
  }

  /** Taps option `choice` of question `question` in a question list whose rows hold an answer_item_recycle. */
  private static void pick(RecyclerView questions, int question, int choice) throws InterruptedException {
    // Both rows come through AppTests.row so they are laid out before the tap, and settle lets the
    // selection apply.
    RecyclerView options = AppTests.row(questions, question).findViewById(R.id.answer_item_recycle);
    click(AppTests.row(options, choice).findViewById(R.id.r1));
    AppTests.settle();
  }

  private static boolean dialogShowing() {
    // The latest dialog may already have been dismissed, so its visibility is checked as well as
    // its existence.
    return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
  }

  @Test
  public void myHomeworkFiltersByTabAndCourseTagsAndOpensTheResult() throws Exception {
    AppTests.signIn("13800000002", "123456");
    ActivityMyHomeWork mine = AppTests.launch(ActivityMyHomeWork.class, new Intent());
    View root = mine.getWindow().getDecorView();
    // Student 2's 第一章作业 shows with the state 已批阅 and its score, 67.
    assertTrue(idleUntil(() -> shown(mine.mRecycleView).contains("第一章作业")));
    assertTrue(shown(mine.mRecycleView).contains("已批阅"));
    assertTrue(shown(mine.mRecycleView).contains("67"));
    clickText(root, "线上作业"); // none handed in
    assertTrue(idleUntil(() -> !shown(mine.mRecycleView).contains("第一章作业")));
    // Switching back to the 作业 tab brings the item back.
    clickText(root, "作业");
    assertTrue(idleUntil(() -> shown(mine.mRecycleView).contains("第一章作业")));
    // sub_btn opens the course picker; choosing 高等数学 and confirming filters the list to that
    // course, which drops 第一章作业.
    click(mine.sub_btn);
    assertTrue(idleUntil(() -> shown(mine.mRecycleView2).contains("高等数学")));
    clickText(mine.mRecycleView2, "高等数学");
    click(mine.sure_btn);
    assertTrue(idleUntil(() -> !shown(mine.mRecycleView).contains("第一章作业")));
    // The chosen course also appears as a tag in list_tab.
    assertTrue(shown(mine.list_tab).contains("高等数学"));
    clickText(mine.list_tab, "高等数学"); // removing the tag lifts the filter
    assertTrue(idleUntil(() -> shown(mine.mRecycleView).contains("第一章作业")));
    // Tapping the graded item opens the result screen with the result id res1.
    clickText(mine.mRecycleView, "第一章作业");
    Intent next = shadowOf(mine).getNextStartedActivity();
    assertEquals(HomeWorkResAnswerAc.class.getName(), next.getComponent().getClassName());
    assertEquals("res1", next.getStringExtra("courseTastId"));
    click(mine.sub_btn); // the removed course, picked again, filters again
    assertTrue(idleUntil(() -> shown(mine.mRecycleView2).contains("高等数学")));
    clickText(mine.mRecycleView2, "高等数学");
    click(mine.sure_btn);
    assertTrue(idleUntil(() -> !shown(mine.mRecycleView).contains("第一章作业")));
  }

  @Test
  public void gradedHomeworkShowsTheRightAnswers() throws Exception {
    AppTests.signIn("13800000002", "123456");
    HomeWorkResAnswerAc res = AppTests.launch(HomeWorkResAnswerAc.class,
        new Intent().putExtra("CourseId", "1").putExtra("courseTastId", "res1").putExtra("title", "第一章作业"));
    // The graded paper has three questions.
    assertTrue(idleUntil(() -> res.mRecycleView.getAdapter().getItemCount() == 3));
    assertEquals("Java 程序设计", res.content.getText().toString());
    RecyclerView second = AppTests.row(res.mRecycleView, 1).findViewById(R.id.answer_item_recycle);
    // Reads the text colour of all four options of the second question: options 0 and 2, the right
    // answers, are white, while option 1 keeps #333333.
    int[] colors = new int[4];
    for (int i = 0; i < 4; i++) {
      colors[i] = ((TextView) AppTests.row(second, i).findViewById(R.id.ttitle)).getCurrentTextColor();
    }
    assertEquals(Color.WHITE, colors[0]); // int
    assertEquals(Color.WHITE, colors[2]); // boolean
    assertEquals(Color.parseColor("#333333"), colors[1]);
  }

  @Test
  public void homeworkIsAnsweredSubmittedAndGraded() throws Exception {
    AppTests.signIn("13800000001", "123456");
    ActivityAnswerListData answer = AppTests.launch(ActivityAnswerListData.class,
        new Intent().putExtra("CourseId", "1").putExtra("courseTastId", "t6"));
    assertTrue(idleUntil(() -> answer.mRecycleView.getAdapter().getItemCount() == 3));
    // The header names the teacher, 王老师.
    assertEquals("王老师", answer.NikeName.getText().toString());
    click(answer.sub_btn);
    // Submitting with nothing picked only shows a toast.
    assertEquals("您还未作答", ShadowToast.getTextOfLatestToast());
    AppTests.settle();
    pick(answer.mRecycleView, 0, 0);
    click(answer.sub_btn); // a partly answered paper is not sent
    assertEquals("您还未全部作答完毕！", ShadowToast.getTextOfLatestToast());
    AppTests.settle();
    // The server already holds a result for t6 with status doing, and the rejected submits leave
    // it unchanged.
    assertEquals("doing", result("1", "t6").get("status").getAsString());
    // The second question takes two picks, options 0 and 2, and the third takes option 1; with
    // every answer right the score is 100.
    pick(answer.mRecycleView, 1, 0);
    pick(answer.mRecycleView, 1, 2);
    pick(answer.mRecycleView, 2, 1);
    click(answer.sub_btn);
    assertTrue(idleUntil(() -> "提交成功，得分100".equals(ShadowToast.getTextOfLatestToast())));
    // A dialog stays open after success, and the server record reads finished with the score
    // stored as the string "100".
    assertTrue(dialogShowing());
    JsonObject graded = result("1", "t6");
    assertEquals("finished", graded.get("status").getAsString());
    assertEquals("100", graded.get("score").getAsString());
  }

  @Test
  public void exerciseIsAnsweredAndGraded() throws Exception {
    AppTests.server(st -> { // a second true/false question, with the same two options
      // Walks every chapter and lesson of the first course to find task t8 and append the
      // question; its answer ['0'] makes option 0, 错, the right pick below.
      for (JsonElement c : st.all("courses").get(0).getAsJsonArray("chapters")) for (JsonElement l : c.getAsJsonObject().getAsJsonArray("lessons")) {
        JsonObject task = l.getAsJsonObject().getAsJsonObject("task");
        if ("t8".equals(task.get("id").getAsString())) task.getAsJsonArray("questions").add(new Gson().fromJson(
            "{'id':'e83','type':'determine','stem':'接口中可以定义构造方法。','choices':[],'answer':['0']}", JsonObject.class));
      }
      return null;
    });
    AppTests.signIn("13800000001", "123456");
    ActivityHomeLianxiRenWu exercise = AppTests.launch(ActivityHomeLianxiRenWu.class,
        new Intent().putExtra("CourseId", "1").putExtra("courseTestId", "t8").putExtra("title", "面向对象练习"));
    // Two seeded questions plus the added one.
    assertTrue(idleUntil(() -> exercise.mRecycleView.getAdapter().getItemCount() == 3));
    AppTests.settle();
    pick(exercise.mRecycleView, 0, 1); // extends
    // Answering one question of three is not enough to submit.
    click(exercise.sub_btn);
    assertEquals("您还未全部作答完毕！", ShadowToast.getTextOfLatestToast());
    pick(exercise.mRecycleView, 1, 1); // 对
    pick(exercise.mRecycleView, 2, 0); // 错
    click(exercise.sub_btn);
    assertTrue(idleUntil(() -> "提交成功，得分100".equals(ShadowToast.getTextOfLatestToast())));
    assertEquals("finished", result("1", "t8").get("status").getAsString());
    // The back icon finishes the screen.
    click(exercise.findViewById(R.id.iv_back));
    assertTrue(exercise.isFinishing());
    ActivityMyHomeWork mine = AppTests.launch(ActivityMyHomeWork.class, new Intent());
    click(mine.findViewById(R.id.zuoye2)); // 线上作业: an exercise is no homework
    AppTests.settle();
    assertFalse(shown(mine.mRecycleView).contains("面向对象练习"));
    // the course page opens the same exercise in the answer screen
    AppTests.signIn("13800000002", "123456");
    ActivityAnswerListData answer = AppTests.launch(ActivityAnswerListData.class, new Intent().putExtra("CourseId", "1")
        .putExtra("courseTastId", "t8").putExtra("title", "面向对象练习").putExtra("type", "exercise"));
    assertTrue(idleUntil(() -> answer.mRecycleView.getAdapter().getItemCount() == 3));
    pick(answer.mRecycleView, 0, 1);
    pick(answer.mRecycleView, 1, 1);
    pick(answer.mRecycleView, 2, 0);
    click(answer.sub_btn);
    assertTrue(idleUntil(() -> "提交成功，得分100".equals(ShadowToast.getTextOfLatestToast())));
  }

  @Test
  public void onlineHomeworkIsWrittenAndSentForReview() throws Exception {
    AppTests.signIn("13800000001", "123456");
    // With type online and state 待批阅, the screen shows the writing form.
    ActivityOnLineType online = AppTests.launch(ActivityOnLineType.class, new Intent().putExtra("taskId", "t9")
        .putExtra("courseid", "1").putExtra("state", "待批阅").putExtra("type", "online"));
    assertTrue(idleUntil(() -> "Java 程序设计".contentEquals(online.home_title.getText())));
    assertTrue(shown(online.online_tigan).contains("用 200 字以内简述封装的好处。")); // the question
    // An empty answer is rejected with a toast.
    click(online.sub_btn);
    assertEquals("请输入作答内容", ShadowToast.getTextOfLatestToast());
    ((EditText) online.findViewById(R.id.et_content)).setText("封装隐藏实现细节，只暴露必要的接口。");
    click(online.sub_btn);
    // After sending, a dialog opens and the server record reads reviewing with the typed text.
    assertTrue(idleUntil(HomeworkTest::dialogShowing));
    JsonObject sent = result("1", "t9");
    assertEquals("reviewing", sent.get("status").getAsString());
    assertEquals("封装隐藏实现细节，只暴露必要的接口。", sent.get("content").getAsString());
    // Closing the dialog finishes the screen.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
    assertTrue(online.isFinishing());
    ActivityMyHomeWork mine = AppTests.launch(ActivityMyHomeWork.class, new Intent());
    clickText(mine.getWindow().getDecorView(), "线上作业");
    // The list shows the hand-in as submitted and awaiting review.
    assertTrue(idleUntil(() -> shown(mine.mRecycleView).contains("已提交 | 待批阅")));
    assertTrue(mine.im2.isShown() && !mine.im1.isShown()); // the mark stands under the chosen tab
    AppTests.server(st -> { // the teacher reviews it
      // Marks the matching record, found by its id, as finished with score 90.
      for (JsonObject o : st.all("results")) if (o.get("id").equals(sent.get("id"))) { o.addProperty("status", "finished"); o.addProperty("score", "90"); }
      return null;
    });
    // Reopening with state 已批阅 loads the reviewed record; the checks expect the score set above,
    // the student's own answer and the question.
    ActivityOnLineType reviewed = AppTests.launch(ActivityOnLineType.class, new Intent().putExtra("taskId", "t9")
        .putExtra("courseid", "1").putExtra("state", "已批阅").putExtra("type", "online"));
    assertTrue(idleUntil(() -> "90".contentEquals(reviewed.p3.getText())));
    assertEquals("封装隐藏实现细节，只暴露必要的接口。", reviewed.selfanswer.getText().toString());
    assertTrue(reviewed.selfanswer.isShown());
    assertTrue(shown(reviewed.online_tigan).contains("用 200 字以内简述封装的好处。"));
  }

  @Test
  public void fileHomeworkUploadsTheChosenFileAndHandsItIn() throws Exception {
    AppTests.signIn("13800000001", "123456");
    ActivityOnLineType file = AppTests.launch(ActivityOnLineType.class, new Intent().putExtra("taskId", "t10")
        .putExtra("courseid", "1").putExtra("state", "待批阅").putExtra("type", "file"));
    assertTrue(idleUntil(() -> "Java 程序设计".contentEquals(file.home_title.getText())));
    // The upload button starts the upload screen for task t10, and AppTests.open launches that
    // captured intent.
    click(file.findViewById(R.id.ipload));
    Intent next = shadowOf(file).getNextStartedActivity();
    assertEquals("t10", next.getStringExtra("courseTastId"));
    Activity upload = AppTests.open(next);
    click(upload.findViewById(R.id.ipload));
    // The upload screen starts a chooser; its intent is captured so a result can be sent back to
    // it.
    Intent chooser = shadowOf(upload).getNextStartedActivity();
    // Writes a real file in app storage so the returned file URI points at readable content.
    File doc = new File(RuntimeEnvironment.getApplication().getFilesDir(), "类图.txt");
    Files.write(doc.toPath(), "class Student {}".getBytes(StandardCharsets.UTF_8));
    // Delivers the file as the chooser's result, as the system would.
    shadowOf(upload).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
    assertEquals("类图.txt", ((TextView) upload.findViewById(R.id.file_name)).getText().toString());
    click(upload.findViewById(R.id.sub_btn));
    // Waits until the result record exists and carries content, which is the file's name.
    assertTrue(idleUntil(() -> result("1", "t10") != null && result("1", "t10").has("content")));
    assertEquals("类图.txt", result("1", "t10").get("content").getAsString());
    assertEquals("file", result("1", "t10").get("remark").getAsString());
    String stored = result("1", "t10").getAsJsonArray("files").get(0).getAsString(); // the hand-in links the uploaded file
    // Downloads the stored URL with OkHttp and compares the body, showing the uploaded bytes were
    // kept intact.
    assertEquals("class Student {}", new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(stored).build()).execute().body().string());
    assertTrue(idleUntil(HomeworkTest::dialogShowing));
    // The screen sets a result for its caller but stays open behind the dialog.
    assertNotNull(shadowOf(upload).getResultIntent());
    assertFalse(upload.isFinishing());
  }
}
