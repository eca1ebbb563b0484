/*
 * Covers the news home screen and the article page under Robolectric against the local server,
 * with the first seeded student signed in. The first test waits for the category pager and
 * switches to the recommended tab. It finds that tab's PublicCommonFragment by its categoryId
 * argument, checks the list and its banner header, then clicks into an article. The second test
 * drives like, comment, comment-like and reply on one article, reading each result back from the
 * server through article().
 */
package com.fenrevio.studentyanketang.UiActivity.zixunmodel;

import static com.fenrevio.studentyanketang.AppTests.click;
import static com.fenrevio.studentyanketang.AppTests.idleUntil;
import static com.fenrevio.studentyanketang.AppTests.launch;
import static com.fenrevio.studentyanketang.AppTests.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrevio.studentyanketang.AppTests;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiFragment.home.childfragment.PublicCommonFragment;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 资讯：分类、带轮播的列表、文章页（点赞、评论、回复、评论点赞）。seed: 分类 1/2/4，推荐(4) 有 a1、a4，a1 有一条评论。 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

  @Before
  public void setUp() throws Exception {
    AppTests.startServer();
    AppTests.signIn("13800000001", "123456");
  }

  @After
  public void tearDown() {
    // Drains tasks still queued on the main looper once the test's assertions have run.
    shadowOf(Looper.getMainLooper()).idle();
  }

  static JsonObject article(String id) {
    // Reads the article from the server store on each call, so waits that use it see the latest
    // state.
    return AppTests.record("articles", id);
  }

  @Test
  public void categoriesListArticlesWithBannerAndOpenTheArticle() throws Exception {
    ActivityZiXunHome home = launch(ActivityZiXunHome.class, new Intent());
    ViewPager pager = home.findViewById(R.id.viewpager);
    // One page per seeded category, three in all.
    assertTrue(idleUntil(() -> pager.getAdapter().getCount() == 3));
    assertTrue(shown(home.findViewById(R.id.viewpagertab)).contains("校园新闻"));
    AppTests.clickText(home.findViewById(R.id.viewpagertab), "推荐"); // the banner page
    // A one-element array lets the lambda hand out the fragment it finds, since a local variable
    // it captures cannot be reassigned.
    PublicCommonFragment[] page = new PublicCommonFragment[1];
    assertTrue(idleUntil(() -> {
      for (Fragment f : home.getSupportFragmentManager().getFragments())
        if (f instanceof PublicCommonFragment && "4".equals(f.getArguments().getString("categoryId"))) page[0] = (PublicCommonFragment) f;
      // The wait also needs the fragment's view, which is created after the fragment is added.
      return page[0] != null && page[0].getView() != null;
    }));
    RecyclerView list = page[0].getView().findViewById(R.id.recycleall);
    assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 3)); // banner header + a1 + a4
    // boundRow gives a bound holder's view; row 0 is the header that holds the banner.
    Banner banner = (Banner) AppTests.boundRow(list, 0).findViewById(R.id.banner);
    assertTrue(idleUntil(() -> shown(banner).contains("新学期选课指南"))); // the first banner's title
    // Because of the header, row 1 is the first article, a1, which shares its title with the first
    // banner.
    assertTrue(shown(AppTests.boundRow(list, 1)).contains("新学期选课指南"));
    AppTests.click(AppTests.row(list, 1));
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(ActivitySquareContent.class.getName(), next.getComponent().getClassName());
    // Clicking row 1 opens the article page, passing a1 under the artictid extra.
    assertEquals("a1", next.getStringExtra("artictid"));
  }

  @Test
  public void articlePageTakesLikeCommentReplyAndCommentLike() throws Exception {
    ActivitySquareContent page = launch(ActivitySquareContent.class, new Intent().putExtra("artictid", "a1"));
    TextView likes = page.findViewById(R.id.tv_like_num);
    TextView posts = page.findViewById(R.id.tv_post_num);
    // The comment count is awaited first; once it has loaded, the like count is read directly.
    assertTrue(idleUntil(() -> "1条评价".contentEquals(posts.getText())));
    assertEquals("新学期选课指南", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
    assertEquals("1", likes.getText().toString());

    click(page.findViewById(R.id.iv_like));
    assertTrue(idleUntil(() -> "2".contentEquals(likes.getText())));
    // The like is stored as the signed-in user's id, "1", in the article's likes array.
    assertTrue(article("a1").getAsJsonArray("likes").toString().contains("\"1\""));

    click(page.findViewById(R.id.tv_comment));
    // The comment box opens as a Dialog, and ShadowDialog returns it as the latest one shown.
    Dialog box = ShadowDialog.getLatestDialog();
    ((EditText) box.findViewById(R.id.et_comment)).setText("写得很清楚");
    click(box.findViewById(R.id.iv_send));
    assertTrue(idleUntil(() -> "2条评价".contentEquals(posts.getText())));

    RecyclerView comments = page.findViewById(R.id.rv_quelstion);
    // The supplier re-reads the first post from the server on every call, so each wait below sees
    // fresh data.
    java.util.function.Supplier<JsonObject> first = () -> article("a1").getAsJsonArray("posts").get(0).getAsJsonObject();
    click(AppTests.row(comments, 0).findViewById(R.id.ll_pinglun_zan));
    assertTrue(idleUntil(() -> first.get().getAsJsonArray("ups").size() == 0)); // my earlier like taken back
    click(AppTests.row(comments, 0).findViewById(R.id.ll_pinglun_comment));
    Dialog reply = ShadowDialog.getLatestDialog();
    ((EditText) reply.findViewById(R.id.et_comment)).setText("同感");
    click(reply.findViewById(R.id.iv_send));
    // The post already had one reply, so the new reply makes two and sits at index 1.
    assertTrue(idleUntil(() -> first.get().getAsJsonArray("replies").size() == 2));
    assertEquals("同感", first.get().getAsJsonArray("replies").get(1).getAsJsonObject().get("content").getAsString());
    click(page.findViewById(R.id.back_menu));
    // back_menu finishes the article page.
    assertTrue(page.isFinishing());
  }
}
