/*
 * Robolectric tests that drive the lesson screens against a test server started afresh for each
 * test and signed in as 13800000001. Each test builds the extras the course page would send,
 * launches HomeCourseContentActivity or VideoPlayerActivity with them, acts on the views, then
 * checks both the screen and the server's stored records. The study-time tests read a record's
 * time as a baseline and then move the main looper's clock forward in one-minute steps. Each later
 * check expects the baseline plus the seconds that have passed.
 */
package com.fenrevio.studentyanketang.UiActivity;

import static com.fenrevio.studentyanketang.AppTests.click;
import static com.fenrevio.studentyanketang.AppTests.idleUntil;
import static com.fenrevio.studentyanketang.AppTests.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.fenrevio.studentyanketang.AppTests;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiFragment.home.childfragment.QuestionFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** 课时：文本/音频/文档内容、学习计时上报、章节聊天室、任务提问、文档全屏、视频课（seed: student1 学过 t1，t2 学到一半）。 */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

  /**
   * Root URL returned by startServer; the audio and document URLs are built from it so the screens
   * load them from the same test server.
   */
  private String base;

  @Before
  public void setUp() throws Exception {
    base = AppTests.startServer();
    // Every test acts as this account; record() matches userId "1", which these tests treat as
    // this signed-in student.
    AppTests.signIn("13800000001", "123456");
  }

  @After
  public void tearDown() {
    // Runs whatever is still queued on the main looper, so delayed work posted by a screen does
    // not carry over into the next test.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The intent the course page builds for a lesson row (ActivityCourseHome.Onclic). */
  private static Intent lesson(String type, String chapterRowId, String taskId, String title) {
    // The chapter row id fills both courseChapterId and categoryId, and courseId is always "1", so
    // only type, row, task and title vary between tests.
    return new Intent().putExtra("type", type).putExtra("courseChapterId", chapterRowId).putExtra("title", title)
        .putExtra("courseId", "1").putExtra("categoryId", chapterRowId).putExtra("taskId", taskId);
  }

  /**
   * Finds the stored study record for user "1" and the given task, or null if there is none;
   * callers chain .get straight onto it, so a missing record fails the test with a
   * NullPointerException.
   */
  private static JsonObject record(String taskId) {
    for (JsonObject o : AppTests.records("records")) {
      if ("1".equals(o.get("userId").getAsString()) && taskId.equals(o.get("taskId").getAsString())) return o;
    }
    return null;
  }

  private static void send(String text) {
    // Works on the most recent dialog, so it must be called right after the click that opens the
    // comment box.
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.et_comment)).setText(text);
    click(dialog.findViewById(R.id.iv_send));
  }

  @Test
  public void textLessonShowsItsContentAndReportsItsFinish() throws Exception {
    HomeCourseContentActivity text = AppTests.launch(HomeCourseContentActivity.class,
        lesson("text", "l112", "t2", "安装 JDK").putExtra("content", "<p>下载并安装 JDK 8</p>"));
    assertEquals("安装 JDK", text.tvTitle.getText().toString());
    // Text lessons load their HTML through loadDataWithBaseURL, so the check reads the data of
    // that call rather than a loaded URL.
    assertTrue(shadowOf(text.wvContent).getLastLoadDataWithBaseURL().data.contains("下载并安装 JDK 8"));
    click(text.down);
    // The finish toast and the record's status "finish" are checked in that order; the record is
    // only read after the toast has appeared.
    assertTrue(idleUntil(() -> "恭喜您,该课程学习完成！".equals(ShadowToast.getTextOfLatestToast())));
    assertEquals("finish", record("t2").get("status").getAsString());
  }

  @Test
  public void studyTimeIsReportedEveryMinute() throws Exception {
    AppTests.launch(HomeCourseContentActivity.class, lesson("text", "l112", "t2", "安装 JDK").putExtra("content", "<p/>"));
    // Baseline taken before any clock movement, because the seed already has time on t2, the
    // half-studied task.
    long before = record("t2").get("time").getAsLong();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    // Sixty seconds of looper time must add exactly 60 to the stored time; a second minute must
    // bring the total to +120.
    assertTrue(idleUntil(() -> record("t2").get("time").getAsLong() == before + 60));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    assertTrue(idleUntil(() -> record("t2").get("time").getAsLong() == before + 120));
    // Timed reports alone leave the task at "start"; only the finish button sets "finish".
    assertEquals("start", record("t2").get("status").getAsString());
  }

  @Test
  public void audioLessonPlaysOnTap() throws Exception {
    String audio = base + "img/lesson-intro.mp3";
    // Registers a 30000 ms clip with no preparation delay for this URL, so the shadow media player
    // can prepare the source the activity hands it.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(30000, 0));
    HomeCourseContentActivity player = AppTests.launch(HomeCourseContentActivity.class,
        lesson("audio", "l113", "t3", "Java 程序设计").putExtra("content", audio));
    assertEquals(View.VISIBLE, player.rlAudio.getVisibility());
    assertEquals(View.GONE, player.wvContent.getVisibility());
    // Lets pending start-up work run before the first tap.
    AppTests.settle();
    click(player.iv_audio);
    // The button background toggles: the first tap shows the pause icon and the second tap brings
    // back the play icon.
    assertEquals(R.mipmap.class_ico_pause, shadowOf(player.iv_audio.getBackground()).getCreatedFromResId());
    click(player.iv_audio);
    assertEquals(R.mipmap.class_btn_play, shadowOf(player.iv_audio.getBackground()).getCreatedFromResId());
  }

  @Test
  public void documentLessonLoadsItsFileAndOpensFullScreen() throws Exception {
    String doc = base + "img/chapter1-handout.pdf";
    HomeCourseContentActivity page = AppTests.launch(HomeCourseContentActivity.class,
        lesson("download", "l115", "t5", "第一章讲义").putExtra("url", doc));
    // Document lessons load the "url" extra straight into the WebView instead of HTML content.
    assertEquals(doc, shadowOf(page.wvContent).getLastLoadedUrl());
    click(page.quan);
    Intent next = shadowOf(page).getNextStartedActivity();
    assertEquals(ActivityWenDangQuanPing.class.getName(), next.getComponent().getClassName());
    // The started intent is opened by hand, because Robolectric only records it and does not start
    // the full-screen page.
    ActivityWenDangQuanPing full = (ActivityWenDangQuanPing) AppTests.open(next);
    assertEquals("第一章讲义", full.topTitle.getText().toString());
    assertEquals(doc, shadowOf((WebView) full.findViewById(R.id.showfull)).getLastLoadedUrl());
    click(full.findViewById(R.id.iv_back));
    assertTrue(full.isFinishing());
  }

  @Test
  public void chapterChatRoomShowsWhoIsInAndCarriesMessages() throws Exception {
    HomeCourseContentActivity page = AppTests.launch(HomeCourseContentActivity.class,
        lesson("discuss", "l114", "t4", "你为什么学 Java？").putExtra("content", "<p>请在聊天区说说</p>"));
    View root = page.getWindow().getDecorView();
    // The online count comes from the chapter chat room; with only this user connected it reads 1.
    assertTrue(idleUntil(() -> shown(root).contains("当前在线人数:1")));
    click(page.findViewById(R.id.rel_submit));
    send("为了写安卓应用");
    assertTrue(idleUntil(() -> shown(root).contains("为了写安卓应用")));
    // Reads the first stored message of chat room l114 from the server's data; deepCopy hands the
    // test its own copy to read outside the lambda.
    JsonObject line = AppTests.server(st -> st.db().getAsJsonObject("chatRooms").getAsJsonArray("l114").get(0).getAsJsonObject().deepCopy());
    assertEquals("张三", line.get("nickname").getAsString());
  }

  @Test
  public void questionsOnATaskAreListedAskedAndAnswered() throws Exception {
    HomeCourseContentActivity page = AppTests.launch(HomeCourseContentActivity.class,
        lesson("text", "l112", "t2", "安装 JDK").putExtra("content", "<p/>"));
    click(page.findViewById(R.id.rl_2));
    View questions = null;
    // If more than one QuestionFragment exists, the last one listed is used.
    for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof QuestionFragment) questions = f.getView();
    // Copied into a variable that is never reassigned, because the lambdas below cannot capture
    // questions, which is reassigned in the loop.
    View list = questions;
    assertTrue(idleUntil(() -> shown(list).contains("JAVA_HOME 要指向 bin 目录吗？")));
    click(list.findViewById(R.id.rel_submit));
    send("PATH 要怎么配？");
    assertTrue(idleUntil(() -> shown(list).contains("PATH 要怎么配？")));
    assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    // The parent walk below climbs from the matched text view to the RecyclerView's direct child,
    // which is the whole row, so the header lookup stays inside that row.
    View row = AppTests.findText(list, "PATH 要怎么配？");
    while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
    click(row.findViewById(R.id.rel_info_lable)); // the row's header opens the reply box
    // In Java source the doubled backslash is one character, so the text sent is "加上
    // %JAVA_HOME%\bin".
    send("加上 %JAVA_HOME%\\bin");
    assertTrue(idleUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast())));
    assertTrue(idleUntil(() -> shown(list).contains("张三: ") && shown(list).contains("加上 %JAVA_HOME%\\bin")));
  }

  @Test
  public void videoLessonPlaysAfterStartAndReportsStudyTime() throws Exception {
    // Portrait mode, automatic bit rate, with course "1", chapter and category "l111", and task
    // t1.
    Intent intent = VideoPlayerActivity.newIntent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.PlayMode.portrait,
        "vid_java_intro_0001", PolyvBitRate.ziDong.getNum(), false, false, "1", "l111", "t1", "l111");
    VideoPlayerActivity video = AppTests.launch(VideoPlayerActivity.class, intent);
    PolyvVideoView view = video.findViewById(R.id.polyv_video_view);
    long before = record("t1").get("time").getAsLong();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // a minute on the preview is no study time
    AppTests.settle();
    // The record must still equal the baseline after the preview minute.
    assertEquals(before, record("t1").get("time").getAsLong());
    click(video.findViewById(R.id.polyv_player_first_start_view));
    assertTrue(idleUntil(view::isPlaying));
    assertEquals("vid_java_intro_0001", view.getVid());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    assertTrue(idleUntil(() -> record("t1").get("time").getAsLong() == before + 60));
    // Idles for the playback time left, duration minus current position in milliseconds, to reach
    // the end of the video.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(view.getDuration() - view.getCurrentPosition()));
    // The expected total adds whole seconds of the video to the minute already reported; for
    // example, a 120000 ms video gives the baseline plus 60 plus 120.
    assertTrue(idleUntil(() -> record("t1").get("time").getAsLong() == before + 60 + view.getDuration() / 1000)); // the finish report
    assertTrue(idleUntil(() -> "恭喜您,该课程学习完成！".equals(ShadowToast.getTextOfLatestToast())));
  }
}
