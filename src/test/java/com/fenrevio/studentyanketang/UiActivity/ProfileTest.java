/*
 * Robolectric tests for the "my" area: the mine tab, the personal homepage with cover and photo
 * uploads, profile and tag editing, follow and fan lists, logout, feedback and the privacy page.
 * Each test starts the server and signs in as 13800000001. It then launches one screen, acts on it
 * and checks the stored user record through me(), or the stored records and the toast text.
 * Uploads open PictureChoiceDialog, tap its album option and answer the picker with a cached file.
 * Their stored paths must start with "files/".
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

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import com.fenrevio.studentyanketang.AppTests;
import com.fenrevio.studentyanketang.MainActivity;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.Uidialog.PictureChoiceDialog;
import com.google.gson.JsonObject;


import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的：我的页、个人主页（标签、课程、照片墙、封面）、编辑资料和标签、关注/粉丝、账号管理与退出、意见反馈、隐私政策。 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

  /**
   * Root URL of the test server, used to check the privacy page's address.
   */
  private String base;

  @Before
  public void setUp() throws Exception {
    base = AppTests.startServer();
    AppTests.signIn("13800000001", "123456");
  }

  @After
  public void tearDown() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Reads user "1" from the server on each call, so checks after a save see the updated record.
   */
  private static JsonObject me() {
    return AppTests.user("1");
  }

  @Test
  public void mineTabShowsTheUserAndOpensItsScreens() throws Exception {
    MainActivity main = launch(MainActivity.class, new Intent());
    click(main.findViewById(R.id.v_mine));
    assertTrue(idleUntil(() -> "张三".contentEquals(((TextView) main.findViewById(R.id.user_name)).getText())));
    // The two arrays are parallel: tapping rows[i] must open opens[i], so they must keep the same
    // order.
    String[] rows = {"个人主页", "意见反馈", "账号管理", "隐私政策"};
    Class<?>[] opens = {ActivityPersionMain.class, ActivityMineJianYi.class, ActivityAccountManage.class, ActivityYinSiZhengCe.class};
    for (int i = 0; i < rows.length; i++) {
      AppTests.clickText(main.getWindow().getDecorView(), rows[i]);
      assertEquals(opens[i].getName(), nextScreen(main));
    }
    // the tiles dispatch on their titles: 我的发现 opens my posts, 成绩查询 is not available yet
    RecyclerView tiles = main.findViewById(R.id.recycleall);
    // Tiles are picked by position, index 4 for 我的发现 and index 2 for 成绩查询, so a change to the tile
    // order moves these taps.
    click(AppTests.row(tiles, 4));
    assertEquals(ActivityMineMfind.class.getName(), nextScreen(main));
    click(AppTests.row(tiles, 2));
    assertTrue(ShadowDialog.getLatestDialog() instanceof com.fenrevio.studentyanketang.Uidialog.NotAvailableDialog);
  }

  @Test
  public void homepageShowsTagsCoursesAlbumAndUploadsCoverAndPhotos() throws Exception {
    // Camera permission is granted before the picture dialog opens.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    ActivityPersionMain home = launch(ActivityPersionMain.class, new Intent());
    assertTrue(idleUntil(() -> "张三".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText())));
    assertEquals("北京", ((TextView) home.findViewById(R.id.tv_address)).getText().toString());
    assertEquals(2, ((RecyclerView) home.findViewById(R.id.flowrecyclview)).getAdapter().getItemCount());
    assertEquals(1, ((RecyclerView) home.findViewById(R.id.mRecycleCourse)).getAdapter().getItemCount());
    RecyclerView wall = home.findViewById(R.id.mRecycleViewHead);
    assertTrue(idleUntil(() -> wall.getAdapter().getItemCount() == 2)); // the add tile, then the seeded photo

    click(home.findViewById(R.id.pic_btn));
    click(((PictureChoiceDialog) ShadowDialog.getLatestDialog()).rl_pu);
    AppTests.answerPicker(home, AppTests.cacheFile("cover.png"));
    // The wait needs both the stored cover and the "更新成功！" toast.
    assertTrue(idleUntil(() -> me().get("cover") != null && "更新成功！".equals(ShadowToast.getTextOfLatestToast())));
    assertTrue(me().get("cover").getAsString().startsWith("files/"));

    // the add tile of the photo wall: two photos picked, both stored, the wall reloaded
    click(AppTests.row(wall, 0).findViewById(R.id.rc2));
    // The same album option is used, answered this time with photo.png.
    click(((PictureChoiceDialog) ShadowDialog.getLatestDialog()).rl_pu);
    AppTests.answerPicker(home, AppTests.cacheFile("photo.png"));
    // Three tiles are the add tile plus two photos, matching an album of size 2 on the server.
    assertTrue(idleUntil(() -> wall.getAdapter().getItemCount() == 3));
    assertEquals(2, me().getAsJsonArray("album").size());
  }

  @Test
  public void editProfileSavesFieldsAndAnAddedTag() throws Exception {
    MeDataEditActivity edit = launch(MeDataEditActivity.class, new Intent());
    EditText title = edit.findViewById(R.id.tv_zhicheng);
    GridView recommended = edit.findViewById(R.id.gv_me_data_edit);
    // Waits for the title, the recommended grid, the nickname and the two existing tags, so
    // nothing loaded later overwrites what the test changes.
    assertTrue(idleUntil(() -> "好好学习".contentEquals(title.getText()) && recommended.getAdapter() != null
        && ((TextView) edit.findViewById(R.id.tv_ninkName)).getText().length() > 0
        && ((GridView) edit.findViewById(R.id.gridview)).getAdapter() != null
        && ((GridView) edit.findViewById(R.id.gridview)).getAdapter().getCount() == 2)); // my tags
    assertEquals("男", ((TextView) edit.findViewById(R.id.tv_sex)).getText().toString());
    // a recommended tag taken into "my tags" (the grid is in edit mode from the start)
    android.view.View tag = recommended.getChildAt(0);
    // The tag's name is kept so its id can be looked up among the server's tags after saving.
    String added = ((TextView) tag.findViewById(R.id.tv_item_cate_child_name)).getText().toString();
    click(tag.findViewById(R.id.tv_item_cate_child_name));
    // a new avatar, picked from the album
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    click(edit.findViewById(R.id.iv_me_data_));
    click(((PictureChoiceDialog) ShadowDialog.getLatestDialog()).rl_pu);
    AppTests.answerPicker(edit, AppTests.cacheFile("avatar.png"));
    assertTrue(idleUntil(() -> me().get("avatar") != null && "上传成功".equals(ShadowToast.getTextOfLatestToast())));
    assertTrue(me().get("avatar").getAsString().startsWith("files/"));
    // an address row added, then taken away by a finger on its cross
    RecyclerView cities = edit.findViewById(R.id.rv_me_data_city);
    // Two address rows load first; tapping 添加住址 adds a third at index 2.
    assertTrue(idleUntil(() -> cities.getAdapter().getItemCount() == 2));
    AppTests.clickText(edit.getWindow().getDecorView(), "添加住址");
    View cross = AppTests.row(cities, 2).findViewById(R.id.iv_delete);
    // The cross must show an image before it is tapped, and tapping it brings the list back to two
    // rows.
    assertTrue(cross instanceof ImageView && ((ImageView) cross).getDrawable() != null);
    click(cross);
    assertEquals(2, cities.getAdapter().getItemCount());
    title.setText("学习委员");
    click(edit.findViewById(R.id.tv_done));
    assertTrue(idleUntil(edit::isFinishing));
    assertEquals("学习委员", me().get("title").getAsString());
    // The city is saved as a JSON array of the remaining rows.
    assertEquals("[\"北京\",\"海淀\"]", me().get("city").toString());
    // Three tags are the two existing ones plus the recommended one added above.
    assertEquals(3, me().getAsJsonArray("tags").size());
    boolean found = false;
    for (JsonObject t : AppTests.records("tags")) {
      // Looks up the added tag's id by name and checks that it is in the saved tag list; if
      // several tags share the name, the last match decides.
      if (added.equals(t.get("name").getAsString())) found = me().getAsJsonArray("tags").toString().contains("\"" + t.get("id").getAsString() + "\"");
    }
    assertTrue(found);
  }

  @Test
  public void editProfileStopsAtTheFirstEmptyField() throws Exception {
    MeDataEditActivity edit = launch(MeDataEditActivity.class, new Intent());
    EditText title = edit.findViewById(R.id.tv_zhicheng);
    // Waiting until the title has loaded keeps the cleared summary from being refilled by the
    // load.
    assertTrue(idleUntil(() -> title.getText().length() > 0));
    ((EditText) edit.findViewById(R.id.tv_jianjie)).setText("");
    click(edit.findViewById(R.id.tv_done));
    AppTests.settle();
    // Saving stops with the summary's toast, and the server title keeps its old value "好好学习".
    assertEquals("简介未填", ShadowToast.getTextOfLatestToast());
    assertEquals("好好学习", me().get("title").getAsString());
  }

  @Test
  public void editProfileKeepsAnUndisclosedGender() throws Exception {
    // The gender is set to "secret" on the server before the screen loads; it shows as 保密 and is
    // saved back unchanged.
    AppTests.server(st -> { st.userByLogin("13800000001").addProperty("gender", "secret"); return null; });
    MeDataEditActivity edit = launch(MeDataEditActivity.class, new Intent());
    TextView sex = edit.findViewById(R.id.tv_sex);
    assertTrue(idleUntil(() -> "保密".contentEquals(sex.getText())));
    click(edit.findViewById(R.id.tv_done));
    assertTrue(idleUntil(edit::isFinishing));
    assertEquals("secret", me().get("gender").getAsString());
  }

  @Test
  public void addTagScreenReturnsTheTypedNameOnly() {
    AddFindTableActivity add = launch(AddFindTableActivity.class, new Intent());
    click(add.findViewById(R.id.bt_add_dind_table));
    // With the name empty, the button leaves the screen open.
    assertTrue(!add.isFinishing());
    ((EditText) add.findViewById(R.id.et_add_dind_table)).setText("算法");
    click(add.findViewById(R.id.bt_add_dind_table));
    assertTrue(add.isFinishing());
    // A typed name finishes the screen with result code 101 and only the name as an extra.
    assertEquals(101, shadowOf(add).getResultCode());
    assertEquals("算法", shadowOf(add).getResultIntent().getStringExtra("name"));
  }

  @Test
  public void followAndFanListsComeFromTheServer() throws Exception {
    MeFocusOnFansActivity focus = launch(MeFocusOnFansActivity.class, new Intent().putExtra("type", "focus"));
    GridView grid = focus.findViewById(R.id.gv_me_focus_fans);
    // The follow list holds two users and the fan list one, 李四.
    assertTrue(idleUntil(() -> grid.getAdapter().getCount() == 2));
    assertEquals("关注列表", ((TextView) focus.findViewById(R.id.tv_title)).getText().toString());
    MeFocusOnFansActivity fans = launch(MeFocusOnFansActivity.class, new Intent().putExtra("type", "fans"));
    GridView fanGrid = fans.findViewById(R.id.gv_me_focus_fans);
    assertTrue(idleUntil(() -> fanGrid.getAdapter().getCount() == 1));
    assertTrue(shown(fanGrid.getAdapter().getView(0, null, fanGrid)).contains("李四"));
  }

  @Test
  public void logoutEndsTheSessionAndOpensLogin() throws Exception {
    // The token is kept from before logout so the server can be asked with it afterwards.
    String token = AppConstant.getUserToken(RuntimeEnvironment.getApplication());
    ActivityAccountManage manage = launch(ActivityAccountManage.class, new Intent());
    click(manage.findViewById(R.id.tv_quit));
    assertTrue(idleUntil(() -> ActivityUserLogin.class.getName().equals(nextScreen(manage))));
    assertEquals("", AppConstant.getUserToken(RuntimeEnvironment.getApplication()));
    // The old token must now get code 406 from the profile call, so the session ended on the
    // server too, not only in the local store.
    assertEquals(406, RetrofitBuild.retrofit().getmyprofile(token).blockingFirst().getCode());
  }

  @Test
  public void feedbackIsStoredWithTheCheckedCategory() throws Exception {
    ActivityMineJianYi page = launch(ActivityMineJianYi.class, new Intent());
    click(page.findViewById(R.id.tv_post));
    // An empty post is stopped with a toast before anything is sent.
    assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
    ((EditText) page.findViewById(R.id.et_fankui)).setText("希望增加夜间模式");
    click(page.findViewById(R.id.rb_product));
    click(page.findViewById(R.id.tv_post));
    assertTrue(idleUntil(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast())));
    JsonObject saved = AppTests.records("feedback").get(0);
    assertEquals("希望增加夜间模式", saved.get("content").getAsString());
    // The product radio button is stored as type "gongneng".
    assertEquals("gongneng", saved.get("type").getAsString());
    assertEquals("1", saved.get("userId").getAsString());
  }

  @Test
  public void privacyPolicyLoadsFromTheServer() throws Exception {
    ActivityYinSiZhengCe page = launch(ActivityYinSiZhengCe.class, new Intent());
    String url = shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl();
    assertEquals(base + "app/privacy", url);
    // The page is fetched again with OkHttp, because the shadow WebView only records the URL and
    // shows no content.
    String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    assertTrue(html.contains("隐私政策"));
  }
}
