/*
 * Robolectric tests for the message screens: the messages tab with its notification and notice
 * lists, the private-message list, another user's homepage, and a one-to-one chat. Each test
 * starts the test server and signs in as the account it needs, so the same seeded data can be seen
 * from either side. Tests may edit server data before launching a screen. They then tap or swipe
 * rows with the helpers here and check the next started activity's extras and the records stored
 * on the server. The shared helpers clickRow and swipeLeft are package-visible, so other tests in
 * this package can call them.
 */
package com.fenrevio.studentyanketang.UiActivity;

import static com.fenrevio.studentyanketang.AppTests.click;
import static com.fenrevio.studentyanketang.AppTests.idleUntil;
import static com.fenrevio.studentyanketang.AppTests.launch;
import static com.fenrevio.studentyanketang.AppTests.nextScreen;
import static com.fenrevio.studentyanketang.AppTests.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrevio.studentyanketang.AppTests;
import com.fenrevio.studentyanketang.MainActivity;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiFragment.news.NewsFragment;
import com.fenrevio.studentyanketang.UiFragment.news.childfragment.GongGaosFragments;
import com.fenrevio.studentyanketang.UiFragment.news.childfragment.TongZhiFragment;
import com.fenrevio.studentyanketang.customdialog.PictureChoiceDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * 消息：通知与公告（已读、跳转）、私信列表、他人主页（关注、相册）、一对一私信（文字、图片，WebSocket）。
 * seed: student1 与 李四（student2）互相关注，有一个两条消息的会话；student1 有 3 条通知（n1 关注、n2 作业、n3 学习方式）。
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

  @Before
  public void setUp() throws Exception {
    // Signing in is left to each test, because the homepage test acts as the second student while
    // the others act as the first.
    AppTests.startServer();
  }

  @After
  public void tearDown() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Touches a view of row `position` of a list (the row itself for 0), the row scrolled into view. */
  static void clickRow(RecyclerView list, int position, int viewId) throws InterruptedException {
    View row = AppTests.row(list, position);
    click(viewId == 0 ? row : row.findViewById(viewId));
  }

  /** A finger swiping a row to the left, which opens its swipe menu. */
  static void swipeLeft(View row) {
    // The finger starts 10 px inside the row's right edge at half its height, in window
    // coordinates, because the events are sent through the root view.
    int[] at = new int[2];
    row.getLocationInWindow(at);
    float x = at[0] + row.getWidth() - 10, y = at[1] + row.getHeight() / 2f;
    // Event times count from uptimeMillis so the touch stream is ordered for the gesture handling.
    long t = SystemClock.uptimeMillis();
    View window = row.getRootView();
    window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    // Four moves of 50 px, 20 ms apart, then the lift at 200 px left after 100 ms, which makes one
    // steady leftward drag.
    for (int i = 1; i <= 4; i++) window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x - 50 * i, y, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - 200, y, 0));
    // Idling lets the menu open before the caller looks for its delete button.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Returns the first child fragment of the given type, or null while the news tabs have not been
   * created yet.
   */
  private static <T extends Fragment> T child(NewsFragment news, Class<T> type) {
    for (Fragment f : news.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
    return null;
  }

  @Test
  public void messagesTabShowsChatPreviewNoticesAndNotificationsAndMarksRead() throws Exception {
    AppTests.signIn("13800000001", "123456");
    AppTests.server(st -> {
      st.all("results").get(0).addProperty("userId", "1"); // 张三的第一章作业已批改，通知他看结果
      // The copy is taken so editing its id, time and content does not change the seeded
      // notification it was made from.
      JsonObject read = st.all("notifications").get(1).deepCopy();
      read.addProperty("id", "n4");
      read.addProperty("createdTime", "0"); // 最早的一条，排在最后
      read.getAsJsonObject("content").addProperty("type", "read");
      read.getAsJsonObject("content").addProperty("id", "res1");
      st.db().getAsJsonArray("notifications").add(read);
      return null;
    });
    MainActivity main = launch(MainActivity.class, new Intent());
    // Switches to the messages tab.
    click(main.findViewById(R.id.v_study_cycler));
    // tag_tv1 is null until the tab's chat preview is inflated, so the null check must come before
    // the text check.
    assertTrue(idleUntil(() -> main.findViewById(R.id.tag_tv1) != null
        && "李四".contentEquals(((TextView) main.findViewById(R.id.tag_tv1)).getText())));
    assertEquals("好啊，图书馆见。", ((TextView) main.findViewById(R.id.tag_tv2)).getText().toString());
    NewsFragment news = null;
    for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof NewsFragment) news = (NewsFragment) f;
    // Copied into a variable that is never reassigned, so the lambdas below can capture it.
    NewsFragment shownNews = news;
    assertTrue(idleUntil(() -> child(shownNews, TongZhiFragment.class) != null && child(shownNews, GongGaosFragments.class) != null));
    RecyclerView notifications = child(news, TongZhiFragment.class).getView().findViewById(R.id.mRecycleview);
    RecyclerView notices = child(news, GongGaosFragments.class).getView().findViewById(R.id.mRecycleview);
    // Four notifications are the three seeded ones plus the added n4; the notice list holds two.
    assertTrue(idleUntil(() -> notifications.getAdapter().getItemCount() == 4 && notices.getAdapter().getItemCount() == 2));

    AppTests.pullUp(child(news, TongZhiFragment.class).getView().findViewById(R.id.c_smartRefresh)); // 第 2 页：没有了
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the listener waits 2 s
    assertTrue(idleUntil(() -> !ShadowLog.getLogsForTag("暂无数据").isEmpty()));

    // a follow notification opens the follower's homepage and is marked read: its dot goes
    assertEquals(View.VISIBLE, AppTests.row(notifications, 0).findViewById(R.id.view_news).getVisibility());
    // Row 0 is the follow notification n1; it must open the homepage of the follower, user "2".
    clickRow(notifications, 0, 0);
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(PersonMessageActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("2", next.getStringExtra("id"));
    assertTrue(idleUntil(() -> "1".equals(AppTests.record("notifications", "n1").get("isRead").getAsString())));
    // The holder is fetched again and checked for null because the row may be rebound after the
    // read update.
    assertTrue(idleUntil(() -> notifications.findViewHolderForAdapterPosition(0) != null
        && notifications.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_news).getVisibility() == View.GONE));
    // a study-style notification opens the chapter's study mode
    clickRow(notifications, 2, 0);
    // Row 2 is the study-style notification, whose intent carries chapter c12.
    next = shadowOf(main).getNextStartedActivity();
    assertEquals(LearnModeActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("c12", next.getStringExtra("CourseChapterId"));
    // a graded-homework notification opens its result
    clickRow(notifications, 3, 0);
    // Row 3 is n4, the oldest; the result screen is opened from its intent by hand, and its answer
    // list must hold three items.
    Activity result = AppTests.open(shadowOf(main).getNextStartedActivity());
    assertTrue(idleUntil(() -> ((RecyclerView) result.findViewById(R.id.answer_recycle)).getAdapter().getItemCount() == 3));

    // n2 was never tapped, so its read flag can only come from this button.
    click(main.findViewById(R.id.tv_news_yidu));
    assertTrue(idleUntil(() -> "1".equals(AppTests.record("notifications", "n2").get("isRead").getAsString())));
    click(main.findViewById(R.id.private_onclic));
    assertEquals(ActivityNewsList.class.getName(), nextScreen(main));
  }

  @Test
  public void privateMessageListOpensAndDeletesAConversation() throws Exception {
    AppTests.signIn("13800000001", "123456");
    ActivityNewsList list = launch(ActivityNewsList.class, new Intent());
    RecyclerView rows = list.findViewById(R.id.mRecycleView);
    // The seed holds one conversation, so the list settles at a single row.
    assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 1));
    clickRow(rows, 0, R.id.ll);
    Intent chat = shadowOf(list).getNextStartedActivity();
    assertEquals(PrivateLetterDetilsActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals("1", chat.getStringExtra("id"));
    assertEquals("2", chat.getStringExtra("fromId"));
    assertEquals("李四", chat.getStringExtra("name"));
    // The delete button sits in the swipe menu, so the row is swiped before the delete is tapped.
    swipeLeft(AppTests.row(rows, 0));
    clickRow(rows, 0, R.id.ease_mesg_item_swip_delete_tv);
    assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 0));
    assertEquals(View.VISIBLE, list.findViewById(R.id.tv_news_empty).getVisibility());
    // Deleting hides the conversation for user "1" through hiddenFor; the conversation record
    // itself stays on the server.
    assertTrue(AppTests.record("conversations", "1").getAsJsonArray("hiddenFor").toString().contains("\"1\""));
  }

  @Test
  public void otherUsersHomepageShowsAlbumAndFollowToggles() throws Exception {
    AppTests.signIn("13800000002", "123456"); // 李四 looks at 张三
    PersonMessageActivity page = launch(PersonMessageActivity.class, new Intent().putExtra("id", "1"));
    TextView follow = page.findViewById(R.id.tv_follow);
    // "取消关注" means 李四 already follows 张三, as seeded, and the name is checked in the same wait so
    // both are loaded.
    assertTrue(idleUntil(() -> "取消关注".contentEquals(follow.getText())
        && "student1".contentEquals(((TextView) page.findViewById(R.id.me_homepage_name)).getText())));
    assertEquals("北京", ((TextView) page.findViewById(R.id.tv_me_homepage_city)).getText().toString());
    RecyclerView album = page.findViewById(R.id.rv_me_xiangce);
    assertTrue(idleUntil(() -> album.getAdapter() != null && album.getAdapter().getItemCount() == 1));
    assertTrue(shown(page.findViewById(R.id.me_view_wordwrap)).contains("考研"));

    // The first tap unfollows, leaving 李四's following list empty; the second tap follows again and
    // brings back "取消关注".
    click(page.findViewById(R.id.rl_follow));
    assertTrue(idleUntil(() -> "关注".contentEquals(follow.getText())));
    assertEquals(0, AppTests.user("2").getAsJsonArray("following").size());
    click(page.findViewById(R.id.rl_follow));
    assertTrue(idleUntil(() -> "取消关注".contentEquals(follow.getText())));

    click(page.findViewById(R.id.rl_news));
    Intent chat = shadowOf(page).getNextStartedActivity();
    assertEquals(PrivateLetterDetilsActivity.class.getName(), chat.getComponent().getClassName());
    // The chat opened from a homepage uses the viewed user, "1", as fromId.
    assertEquals("1", chat.getStringExtra("fromId"));
    click(page.findViewById(R.id.iv_back));
    assertTrue(page.isFinishing());
  }

  @Test
  public void chatSendsTextAndImagesOverTheSocket() throws Exception {
    AppTests.signIn("13800000001", "123456");
    PrivateLetterDetilsActivity chat = launch(PrivateLetterDetilsActivity.class, new Intent().putExtra("id", "1")
        .putExtra("name", "李四").putExtra("fromId", "2").putExtra("toId", "1"));
    assertEquals("李四", ((TextView) chat.findViewById(R.id.topTitle)).getText().toString());
    // Reads the messages from the server on each call, so every check sees the latest stored
    // state.
    java.util.function.Supplier<JsonArray> stored = () -> AppTests.record("conversations", "1").getAsJsonArray("messages");
    ListView shownList = chat.findViewById(R.id.lv_find_me);
    assertTrue(idleUntil(() -> shownList.getAdapter().getCount() == 2)); // the history, loaded once connected
    EditText input = chat.findViewById(R.id.et_news_content);
    input.setText("几点见？");
    click(chat.findViewById(R.id.iv_fasong)); // goes out once the socket opened in onResume is connected
    // Three messages, the two seeded ones plus this one, must exist both on the server and in the
    // list.
    assertTrue(idleUntil(() -> stored.get().size() == 3 && shownList.getAdapter().getCount() == 3));
    JsonObject sent = stored.get().get(2).getAsJsonObject();
    assertEquals("几点见？", sent.get("content").getAsString());
    assertEquals("1", sent.get("fromId").getAsString());
    assertEquals("2", sent.get("toId").getAsString());
    // The input box must be emptied once the message has been sent.
    assertEquals("", input.getText().toString());

    click(chat.findViewById(R.id.iv_picture));
    // rl_pu picks from the album; answerPicker returns the cached file to the chat as the picker
    // result.
    click(((PictureChoiceDialog) ShadowDialog.getLatestDialog()).rl_pu);
    AppTests.answerPicker(chat, AppTests.cacheFile("photo.png"));
    assertTrue(idleUntil(() -> stored.get().size() == 4 && shownList.getAdapter().getCount() == 4));
    assertEquals("image", stored.get().get(3).getAsJsonObject().get("type").getAsString());
    // Images are stored as type "image", with the uploaded file path starting with "files/" as
    // content.
    assertTrue(stored.get().get(3).getAsJsonObject().get("content").getAsString().startsWith("files/"));
  }
}
