/*
 * Drives the discover (发现) screens end to end under Robolectric against the test server that
 * AppTests starts before each test. Each test checks both what the views show and the server
 * records that the app's requests change. Each test opens a screen, taps views and polls with
 * idleUntil until the UI or the server data settles. Static helpers read server records (post,
 * me), locate laid-out views (find, row), pick items from the latest popup menu (chooseMenu) and
 * fill the publish screen (shareWith). The main looper is drained after each test so queued work
 * does not spill into the next.
 */
package com.fenrevio.studentyanketang.UiActivity;

import static com.fenrevio.studentyanketang.AppTests.click;
import static com.fenrevio.studentyanketang.AppTests.clickText;
import static com.fenrevio.studentyanketang.AppTests.idleUntil;
import static com.fenrevio.studentyanketang.AppTests.launch;
import static com.fenrevio.studentyanketang.AppTests.nextScreen;
import static com.fenrevio.studentyanketang.AppTests.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrevio.studentyanketang.AppTests;
import com.fenrevio.studentyanketang.MainActivity;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.Uidialog.FindPictureChoiceDialog;
import com.fenrevio.studentyanketang.Uidialog.ShareDialog;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * 发现：动态标签页与标签管理、点赞/关注、搜索动态、我的发现（删除、分享）、看图、动态详情（评论、回复、点赞、视频）、发布动态。
 * seed: student1 的标签 考研、编程，关注 2、3；p1（李四，英语）、p2（张三，图片）、p3（王老师，编程）。
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

  /**
   * Every test begins with the server started and the first seeded account signed in; the tests
   * read that account as user "1" through me().
   */
  @Before
  public void setUp() throws Exception {
    AppTests.startServer();
    AppTests.signIn("13800000001", "123456");
  }

  @After
  public void tearDown() {
    // Drains work still queued on the main looper so it runs now rather than during the next
    // test's setup.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Reads the server's current copy on every call, so polling lambdas see changes as they land;
   * the delete tests expect null once the post is gone.
   */
  static JsonObject post(String id) {
    return AppTests.record("posts", id);
  }

  /**
   * The signed-in user's record; tests read its following and tags arrays to confirm that follow
   * and tag changes reached the server.
   */
  static JsonObject me() {
    return AppTests.user("1");
  }

  /** Chooses the item with this title in the popup menu the screen just showed. */
  static void chooseMenu(String title) throws InterruptedException {
    // Only the most recently shown popup is searched, so this must follow directly after the tap
    // that opened the menu.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    ListView list = find(popup.getContentView(), ListView.class);
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      // MenuItem titles are CharSequence, hence contentEquals; the first matching row is tapped
      // and any later duplicate is ignored.
      if (title.contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
        touchRow(list, i);
        return;
      }
    }
    // Reached only when no row of the menu carried the title.
    throw new AssertionError("no menu item " + title);
  }

  /**
   * Depth-first search: the root itself if it matches, otherwise the first match in child order,
   * or null when there is none.
   */
  static <T extends View> T find(View root, Class<T> type) {
    if (type.isInstance(root)) return type.cast(root);
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T found = find(((ViewGroup) root).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The row of a list or grid at this position as laid out on screen (scrolled to it, as a finger would). */
  static View row(android.widget.AbsListView list, int position) throws InterruptedException {
    // setSelection scrolls the list so the row gets laid out, and settle lets that layout run
    // before children are read.
    list.setSelection(position);
    AppTests.settle();
    // Only visible rows have child views, so the adapter position becomes a child index: position
    // 14 with first visible position 10 gives child 4.
    return list.getChildAt(position - list.getFirstVisiblePosition());
  }

  /** Touches that row; a list answers a tap a moment after the finger lifts. */
  static void touchRow(android.widget.AbsListView list, int position) throws InterruptedException {
    click(row(list, position));
    // Settles again because the list delivers the item click after the tap itself.
    AppTests.settle();
  }

  /**
   * Opens the main screen on 发现 and waits until the tab strip holds four tabs, 热门, 关注 and the two
   * seeded tags, so callers start with the tags loaded.
   */
  private static MainActivity squareTab() throws Exception {
    MainActivity main = launch(MainActivity.class, new Intent());
    click(main.findViewById(R.id.v_square)); // 发现
    assertTrue(idleUntil(() -> main.findViewById(R.id.tl_table_find) != null
        && ((TabLayout) main.findViewById(R.id.tl_table_find)).getTabCount() == 4));
    return main;
  }

  @Test
  public void feedTabsListPostsAndLikeAndFollowReachTheServer() throws Exception {
    MainActivity main = squareTab();
    TabLayout tabs = main.findViewById(R.id.tl_table_find);
    assertEquals("热门 关注 考研 编程", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " "
        + tabs.getTabAt(2).getText() + " " + tabs.getTabAt(3).getText());
    ListView hot = main.findViewById(R.id.lv_find_child);
    // The hot feed holds the three seeded posts.
    assertTrue(idleUntil(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 3));
    // hottest first: p3 (2 likes, 5 views), liked by me, its author followed by me
    assertTrue(shown(row(hot, 0)).contains("下周课堂检测范围"));
    // p3 is already liked by me, so this tap toggles the like off: its likes drop from two to one
    // and no longer contain my id "1".
    click(row(hot, 0).findViewById(R.id.ll_zan));
    assertTrue(idleUntil(() -> post("p3").getAsJsonArray("likes").size() == 1));
    assertFalse(post("p3").getAsJsonArray("likes").toString().contains("\"1\""));
    // The follow button likewise unfollows author 3, and the app confirms this with a toast.
    click(row(hot, 0).findViewById(R.id.tv_isfollow));
    assertTrue(idleUntil(() -> !me().getAsJsonArray("following").toString().contains("\"3\"")));
    assertTrue(idleUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast())));

    // search and publish start from the tab shown: 热门 searches the hot feed, a tag page its tag
    click(main.findViewById(R.id.ll_search_find));
    // From 热门, the search screen is started with type "hot".
    assertEquals("hot", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
    AppTests.clickText(tabs, "考研");
    click(main.findViewById(R.id.ll_search_find));
    Intent search = shadowOf(main).getNextStartedActivity();
    // From the 考研 tag tab, the search gets type "1" and tab_type "study" instead.
    assertEquals("1", search.getStringExtra("type"));
    assertEquals("study", search.getStringExtra("tab_type"));
    click(main.findViewById(R.id.ll_add_find));
    // The add button opens FindShareActivity, the publish screen.
    assertEquals(FindShareActivity.class.getName(), nextScreen(main));
  }

  @Test
  public void tagManagerAddsARecommendedTagAndSavesIt() throws Exception {
    MainActivity main = squareTab();
    ExpandableListView recommended = main.findViewById(R.id.expandableListView);
    assertTrue(idleUntil(() -> recommended.getExpandableListAdapter() != null));
    // Keeps the first adapter so the wait below can tell when opening the panel has replaced it
    // with a fresh one.
    Object loadedFirst = recommended.getExpandableListAdapter();
    click(main.findViewById(R.id.tv_manager_find)); // the panel reloads my tags and the recommended ones
    GridView mine = main.findViewById(R.id.gridview);
    // The panel is ready once the recommended list has a new adapter, my grid shows my two seeded
    // tags and the container is visible.
    assertTrue(idleUntil(() -> recommended.getExpandableListAdapter() != loadedFirst && mine.getAdapter().getCount() == 2
        && main.findViewById(R.id.ll_container).getVisibility() == View.VISIBLE));
    TextView manage = main.findViewById(R.id.tv_manager);
    click(manage); // 标签管理 -> 完成: edit mode
    assertEquals("完成", manage.getText().toString());
    AppTests.settle();
    // find returns the first GridView inside the expandable list, the one laid out under the first
    // category.
    GridView grid = find(recommended, GridView.class); // the first category's tags, as laid out
    View first = grid.getChildAt(0).findViewById(R.id.tv_item_cate_child_name);
    String name = ((TextView) first).getText().toString();
    // In edit mode, tapping a recommended tag adds it to my tags.
    click(first);
    click(manage); // save
    TabLayout tabs = main.findViewById(R.id.tl_table_find);
    // Saving adds a fifth tab at index 4 after 热门, 关注 and the two seeded tags, and my tags on the
    // server grow from 2 to 3.
    assertTrue(idleUntil(() -> tabs.getTabCount() == 5));
    assertEquals(name, tabs.getTabAt(4).getText().toString());
    assertEquals(3, me().getAsJsonArray("tags").size());
    assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    // Reopens the panel only to check that 关闭 hides it again.
    click(main.findViewById(R.id.tv_manager_find));
    clickText(main.findViewById(R.id.ll_container), "关闭"); // closes the panel, saving nothing
    assertEquals(View.GONE, main.findViewById(R.id.ll_container).getVisibility());
  }

  @Test
  public void searchFindsPostsByHotWordAndBySuggestionWhichGoesIntoHistory() throws Exception {
    // type "hot" with an empty tab_type is what the feed screen sends from 热门.
    FindSearchActivity search = launch(FindSearchActivity.class, new Intent().putExtra("type", "hot").putExtra("tab_type", ""));
    View hot = search.findViewById(R.id.search_hot);
    // The hot-word area fills once the words load.
    assertTrue(idleUntil(() -> shown(hot).contains("期末复习")));
    JsonObject words = AppTests.server(st -> { // 换一批 finds no words, and the shown ones stay usable
      JsonObject kept = new JsonObject();
      // Each of feedHot and tags is saved into kept and replaced by an empty array, so the 换一批 tap
      // below loads nothing.
      for (String k : new String[] {"feedHot", "tags"}) { kept.add(k, st.db().get(k)); st.db().add(k, new JsonArray()); }
      return kept;
    });
    click(search.findViewById(R.id.ll_change));
    AppTests.settle();
    // Puts the saved arrays back so the searches that follow see the seeded data.
    AppTests.server(st -> { for (String k : words.keySet()) st.db().add(k, words.get(k)); return null; });
    AppTests.clickText(hot, "期末复习"); // no post holds it
    assertTrue(idleUntil(() -> search.findViewById(R.id.ll_empty).isShown())); // on the result panel
    EditText box = search.findViewById(R.id.et_search);
    box.setText("英语");
    RecyclerView suggestions = search.findViewById(R.id.rv_search_list);
    // Typing alone fills the suggestion list; tapping its first entry runs the search.
    assertTrue(idleUntil(() -> suggestions.getAdapter().getItemCount() > 0));
    click(AppTests.row(suggestions, 0).findViewById(R.id.ll_parent));
    RecyclerView results = search.findViewById(R.id.rv_search);
    // One post matches 英语; the result list and ll_three must both be visible.
    assertTrue(idleUntil(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getItemCount() == 1
        && search.findViewById(R.id.ll_three).getVisibility() == View.VISIBLE));
    // The chosen word is recorded in the recent-search history.
    assertTrue(shown(search.findViewById(R.id.search_recent)).contains("英语"));
    box.requestFocus();
    // The activity's current focus is set to the box by hand, so code that reads getCurrentFocus
    // finds it when Enter arrives.
    shadowOf(search).setCurrentFocus(box);
    box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)); // Enter searches and adds no new line
    assertEquals("英语", box.getText().toString());
    // The delete icon clears the query.
    click(search.findViewById(R.id.iv_delete));
    assertEquals("", box.getText().toString());
  }

  @Test
  public void myPostsCanBeSharedAndDeleted() throws Exception {
    ActivityMineMfind mine = launch(ActivityMineMfind.class, new Intent());
    ListView list = mine.findViewById(R.id.lv_find_me);
    // Exactly one of the seeded posts belongs to me.
    assertTrue(idleUntil(() -> list.getAdapter().getCount() == 1));
    assertTrue(shown(row(list, 0)).contains("自习室打卡第 10 天"));
    // The more icon opens the popup menu that chooseMenu reads.
    click(row(list, 0).findViewById(R.id.iv_more));
    chooseMenu("分享");
    // 分享 opens a ShareDialog; it is dismissed so the delete menu can be opened next.
    assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    ShadowDialog.getLatestDialog().dismiss();
    click(row(list, 0).findViewById(R.id.iv_more));
    chooseMenu("删除");
    // 删除 removes both the row and the post on the server.
    assertTrue(idleUntil(() -> list.getAdapter().getCount() == 0));
    assertNull(post("p2"));
  }

  @Test
  public void aLikeOnTheFirstPageOfMyPostsShowsAfterTheSecondIsLoaded() throws Exception {
    AppTests.server(st -> { // 15 newer posts put 自习室打卡 on page 2
      for (int i = 0; i < 15; i++) {
        // Each copy gets a fresh id and a time after now, so all 15 sort ahead of the seeded
        // posts, with n14 the newest.
        JsonObject p = st.all("posts").get(1).deepCopy();
        p.addProperty("id", "n" + i);
        p.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000 + i));
        st.db().getAsJsonArray("posts").add(p);
      }
      return null;
    });
    ActivityMineMfind mine = launch(ActivityMineMfind.class, new Intent());
    ListView list = mine.findViewById(R.id.lv_find_me);
    // The first page holds 15 rows, so 自习室打卡 is not loaded yet.
    assertTrue(idleUntil(() -> list.getAdapter().getCount() == 15));
    // Scrolls to the last row before pulling up, as a finger would.
    row(list, 14); // at the end of page 1
    AppTests.pullUp(mine.findViewById(R.id.srl_smartRefresh));
    // The second page adds the one remaining post.
    assertTrue(idleUntil(() -> list.getAdapter().getCount() == 16));
    // Row 0 is n14. Liking it after the second page has arrived must still update that row: the
    // server records one like and the row's count reads 1.
    click(row(list, 0).findViewById(R.id.ll_zan));
    assertTrue(idleUntil(() -> post("n14").getAsJsonArray("likes").size() == 1));
    assertTrue(idleUntil(() -> "1".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_zan_count)).getText())));
  }

  @Test
  public void imageViewerCountsFromThePickedImage() {
    // The position is zero-based and the counter one-based: position 1 of three images reads
    // "2/3".
    ImageShowActivity show = launch(ImageShowActivity.class, new Intent()
        .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"))).putExtra("position", 1));
    assertEquals("2/3", ((TextView) show.findViewById(R.id.tv_count)).getText().toString());
  }

  @Test
  public void postDetailShowsCommentsAndTakesCommentRepliesLikesAndFollow() throws Exception {
    FindChildDetilsActivity detail = launch(FindChildDetilsActivity.class, new Intent().putExtra("id", "p1").putExtra("type", "text"));
    TextView count = detail.findViewById(R.id.tv_comment_count);
    // p1 starts with one seeded comment.
    assertTrue(idleUntil(() -> "1条评论".contentEquals(count.getText())));
    assertEquals("李四", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    assertEquals("已关注", ((TextView) detail.findViewById(R.id.tv_attention)).getText().toString());
    // Opening the detail counts a view on the server; the test expects p1's scan value to reach 4.
    assertTrue(idleUntil(() -> post("p1").get("scan").getAsLong() == 4));

    // The comment button opens a dialog whose send button posts the text.
    click(detail.findViewById(R.id.tv_comment));
    Dialog box = ShadowDialog.getLatestDialog();
    ((EditText) box.findViewById(R.id.et_comment)).setText("我也觉得");
    click(box.findViewById(R.id.iv_send));
    assertTrue(idleUntil(() -> "2条评论".contentEquals(count.getText())));
    // The new comment is appended after the seeded one, at index 1.
    assertEquals("我也觉得", post("p1").getAsJsonArray("replies").get(1).getAsJsonObject().get("content").getAsString());

    // like the first comment, then reply inside it
    RecyclerView comments = detail.findViewById(R.id.rv_detils);
    View first = AppTests.row(comments, 0);
    click(first.findViewById(R.id.ll_pinglun_zan));
    // Re-reads the first comment on every call, so the polls below see server changes.
    java.util.function.Supplier<JsonObject> c1 = () -> post("p1").getAsJsonArray("replies").get(0).getAsJsonObject();
    // Liking the first comment brings its likes to two, so it held one before.
    assertTrue(idleUntil(() -> c1.get().getAsJsonArray("likes").size() == 2));
    click(first.findViewById(R.id.tv_last_reply_count)); // the thread of replies opens
    RecyclerView thread = first.findViewById(R.id.rv_comment_reply);
    // The reply thread has rows only once it has been expanded.
    assertTrue(idleUntil(() -> thread.getVisibility() == View.VISIBLE && thread.getAdapter().getItemCount() > 0));
    click(first.findViewById(R.id.ll_pinglun_comment));
    Dialog reply = ShadowDialog.getLatestDialog();
    ((EditText) reply.findViewById(R.id.et_comment)).setText("好的");
    click(reply.findViewById(R.id.iv_send));
    // A reply through the comment's own button lands in its sub array, which grows from one to
    // two.
    assertTrue(idleUntil(() -> c1.get().getAsJsonArray("sub").size() == 2));
    // The reply to the sub-reply lands in the same first comment's sub array, now three.
    click(AppTests.row(thread, 0).findViewById(R.id.tv_reply_from)); // reply to 李四's sub-reply: it joins the thread
    Dialog again = ShadowDialog.getLatestDialog();
    ((EditText) again.findViewById(R.id.et_comment)).setText("收到");
    click(again.findViewById(R.id.iv_send));
    assertTrue(idleUntil(() -> c1.get().getAsJsonArray("sub").size() == 3));

    click(detail.findViewById(R.id.tv_attention));
    assertTrue(idleUntil(() -> "+ 关注".contentEquals(((TextView) detail.findViewById(R.id.tv_attention)).getText())));
    assertFalse(me().getAsJsonArray("following").toString().contains("\"2\""));
  }

  @Test
  public void ownImagePostDetailShowsTheImagesAndCanBeDeleted() throws Exception {
    FindChildDetilsActivity detail = launch(FindChildDetilsActivity.class, new Intent().putExtra("id", "p2").putExtra("type", "image"));
    RecyclerView images = detail.findViewById(R.id.hlv);
    // p2 carries one image.
    assertTrue(idleUntil(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 1));
    assertEquals(View.GONE, detail.findViewById(R.id.tv_attention).getVisibility()); // no following oneself
    assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_empty).getVisibility()); // no comments yet
    click(detail.findViewById(R.id.iv_more));
    // Deleting from the detail screen finishes it and removes the post on the server.
    chooseMenu("删除");
    assertTrue(idleUntil(detail::isFinishing));
    assertNull(post("p2"));
  }

  @Test
  public void publishTextNeedsATagThenReachesTheFeed() throws Exception {
    MainActivity main = squareTab();
    ListView hot = main.findViewById(R.id.lv_find_child);
    assertTrue(idleUntil(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 3));
    click(row(hot, 0).findViewById(R.id.ll_zan)); // a like first: the feed then patches that row only
    assertTrue(idleUntil(() -> post("p3").getAsJsonArray("likes").size() == 1));
    FindShareActivity share = launch(FindShareActivity.class, new Intent());
    GridView tags = share.findViewById(R.id.gv_find_new);
    // The publish grid offers my two tags, 考研 then 编程.
    assertTrue(idleUntil(() -> tags.getAdapter() != null && tags.getAdapter().getCount() == 2));
    ((EditText) share.findViewById(R.id.et_content)).setText("今天学完了第三章");
    click(share.findViewById(R.id.tv_post));
    // Posting with no tag picked only shows a toast and sends nothing.
    assertEquals("请先选择标签", ShadowToast.getTextOfLatestToast());
    touchRow(tags, 1); // 编程
    // The server appends new posts, so the count taken before posting is the index of the new
    // record.
    int before = AppTests.records("posts").size();
    click(share.findViewById(R.id.tv_post));
    assertTrue(idleUntil(share::isFinishing));
    JsonObject made = AppTests.records("posts").get(before);
    assertEquals("今天学完了第三章", made.get("content").getAsString());
    assertEquals("text", made.get("locationType").getAsString());
    // The tag is sent by its id "2", not by its name.
    assertEquals("[\"2\"]", made.get("tags").toString());
    // The feed now holds the three seeded posts plus the new one, which shows as the fourth row,
    // index 3.
    assertTrue(idleUntil(() -> hot.getAdapter().getCount() == 4)); // the 热门 feed reloads
    assertTrue(shown(row(hot, 3)).contains("今天学完了第三章"));
  }

  /** Picks each file in turn through the add tile and the gallery entry, writes a text and takes the first tag. */
  private static FindShareActivity shareWith(File... picked) throws Exception {
    FindShareActivity share = launch(FindShareActivity.class, new Intent());
    GridView tags = share.findViewById(R.id.gv_find_new);
    assertTrue(idleUntil(() -> tags.getAdapter() != null && tags.getAdapter().getCount() == 2));
    // Takes the first tag, 考研, so posting passes the tag check.
    touchRow(tags, 0);
    RecyclerView media = share.findViewById(R.id.recycler);
    for (int i = 0; i < picked.length; i++) {
      // After i files have been picked the add tile sits at index i, so each round taps the tile
      // just after the media already added.
      click(AppTests.row(media, i));
      // Chooses the gallery entry of the choice dialog; answerPicker then returns the file as the
      // picker's result.
      click(((FindPictureChoiceDialog) ShadowDialog.getLatestDialog()).rl_pu);
      AppTests.answerPicker(share, picked[i]);
    }
    ((EditText) share.findViewById(R.id.et_content)).setText("分享一下");
    return share;
  }

  @Test
  public void publishImagePostUploadsThePicturesLeftAfterTheFirstIsDeleted() throws Exception {
    int before = AppTests.records("posts").size();
    FindShareActivity share = shareWith(AppTests.cacheFile("desk.jpg"), AppTests.cacheFile("lamp.jpg"));
    // The "×" on the first tile removes desk.jpg, so only lamp.jpg is uploaded.
    clickText(AppTests.row(share.findViewById(R.id.recycler), 0), "×");
    click(share.findViewById(R.id.tv_post));
    assertTrue(idleUntil(share::isFinishing));
    JsonObject made = AppTests.records("posts").get(before);
    assertEquals("image", made.get("locationType").getAsString());
    assertEquals(1, made.getAsJsonArray("location").size());
    // The uploaded picture is stored under a path beginning "files/".
    assertTrue(made.getAsJsonArray("location").get(0).getAsString().startsWith("files/"));
  }

  @Test
  public void publishVideoUploadsThenPostsTheVidAndPlaysInTheDetail() throws Exception {
    // Registers the mp4 extension so the picked file resolves to video/mp4.
    shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
    // On a device the app runs in "/", so the picked path without its leading "/" (what FindShareActivity
    // hands to the uploader) names the same file; here the file is put where that relative path points too.
    File video = AppTests.cacheFile("clip.mp4");
    // Drops the leading "/": a cache path such as /a/b/clip.mp4 becomes a/b/clip.mp4 relative to
    // the working directory, and top is its first segment, a.
    File relative = new File(video.getPath().substring(1));
    File top = new File(relative.getPath().substring(0, relative.getPath().indexOf('/')));
    // Recorded before any directory is made, so the cleanup knows whether to remove the whole tree
    // or only the copied file.
    boolean fresh = !top.exists();
    relative.getParentFile().mkdirs();
    Files.copy(video.toPath(), relative.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    // Gives the video a frame at time 1 so a cover can be taken from it and uploaded as
    // video_cover.
    ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    int before = AppTests.records("posts").size();
    try {
      FindShareActivity share = shareWith(video, AppTests.cacheFile("desk.jpg")); // a picture after the video: the video alone is kept
      click(share.findViewById(R.id.tv_post));
      assertTrue(idleUntil(share::isFinishing));
    } finally {
      if (fresh) {
        try (java.util.stream.Stream<java.nio.file.Path> walk = Files.walk(top.toPath())) {
          // Reverse path order puts children before their parents, so each directory is already
          // empty when it is deleted.
          walk.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
      } else {
        relative.delete();
      }
    }
    JsonObject made = AppTests.records("posts").get(before);
    assertEquals("video", made.get("locationType").getAsString());
    String vid = made.getAsJsonArray("location").get(0).getAsString();
    // The post stores the 32-character vid returned by the upload rather than a file path.
    assertEquals(32, vid.length());
    assertTrue(made.get("video_cover").getAsString().startsWith("files/"));

    // the feed opens a video post in the detail screen, which plays it once started
    FindChildDetilsActivity detail = launch(FindChildDetilsActivity.class, FindChildDetilsActivity.newIntent(
        RuntimeEnvironment.getApplication(), FindChildDetilsActivity.PlayMode.portrait, vid, made.get("id").getAsString(), "video"));
    // For a video post the player container is visible before playback starts.
    assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_container).getVisibility());
    // Playback begins only after the first-start view is tapped.
    click(detail.findViewById(R.id.polyv_player_first_start_view));
    PolyvVideoView player = detail.findViewById(R.id.polyv_video_view);
    assertTrue(idleUntil(player::isPlaying));
    assertEquals(vid, player.getVid());
  }
}
