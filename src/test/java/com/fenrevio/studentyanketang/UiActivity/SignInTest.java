/*
 * Exercises the sign-in, registration, agreement, password-reset and QQ/WeChat binding screens
 * under Robolectric against the local server, starting with no one signed in. Tests type into
 * fields with AppTests.type and click buttons. They read back three kinds of outcome: the latest
 * toast, the next screen the activity started, and either the server's user record or the id,
 * phone and token stored through AppConstant. Any step that needs a code keeps one order: request
 * the code, pass the image check with passCaptcha, then type the text-message code that
 * StubServer.lastCode reports for that number.
 */
package com.fenrevio.studentyanketang.UiActivity;

import static com.fenrevio.studentyanketang.AppTests.awaitNext;
import static com.fenrevio.studentyanketang.AppTests.click;
import static com.fenrevio.studentyanketang.AppTests.idleUntil;
import static com.fenrevio.studentyanketang.AppTests.launch;
import static com.fenrevio.studentyanketang.AppTests.nextScreen;
import static com.fenrevio.studentyanketang.AppTests.open;
import static com.fenrevio.studentyanketang.AppTests.passCaptcha;
import static com.fenrevio.studentyanketang.AppTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.fenrevio.stubserver.StubServer;
import com.fenrevio.studentyanketang.AppTests;
import com.fenrevio.studentyanketang.MainActivity;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 登录与注册：密码登录、短信验证码登录（图形验证码）、注册、协议、找回密码、QQ/微信登录与绑定。 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

  @Before
  public void setUp() throws Exception {
    // No sign-in here, unlike the other screen tests, because these tests perform the sign-in
    // themselves.
    AppTests.startServer();
  }

  @After
  public void tearDown() {
    // Drains tasks still queued on the main looper once the test's assertions have run.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static boolean toasted(String text) throws InterruptedException {
    // Toasts that follow a server reply show up later, so this idles until the latest toast text
    // equals the expected text.
    return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
  }

  /** The mark beside 同意用户协议: it has area, and its fill tells whether the agreement is ticked. */
  private static int agreeMark(Activity screen) {
    View mark = screen.findViewById(R.id.view_tip);
    // A hidden or zero-sized mark fails the test here, before its colour is read.
    assertTrue(mark.isShown() && mark.getWidth() > 1 && mark.getHeight() > 1);
    // Reads the fill colour of the mark's shape background; the cast fails if the background is
    // not a GradientDrawable.
    return ((GradientDrawable) mark.getBackground()).getColor().getDefaultColor();
  }

  private static JsonObject user(String mobile) {
    // Looks the account up by login inside the server callback and returns a Gson deep copy, so
    // the caller's object does not change with later server updates.
    return AppTests.server(st -> st.userByLogin(mobile).deepCopy());
  }

  @Test
  public void passwordLoginOpensMainAndKeepsTheUser() throws Exception {
    // A null intent launches the screen with no extras.
    ActivityUserLogin login = launch(ActivityUserLogin.class, null);
    type(login, R.id.et_username, "student1");
    type(login, R.id.et_pwd, "654321");
    click(login.findViewById(R.id.btn_login));
    // A wrong password is refused by the server, so the test waits for the toast instead of
    // reading it at once.
    assertTrue(toasted("用户名或密码错误"));

    // Records the mark's colour while the agreement is ticked, so later reads can be compared
    // against it.
    int ticked = agreeMark(login);
    click(login.findViewById(R.id.ll_agree)); // 取消同意协议
    assertTrue(agreeMark(login) != ticked);
    type(login, R.id.et_pwd, "123456");
    click(login.findViewById(R.id.btn_login));
    // Read without idling: the refusal appears synchronously on the click, and no next screen is
    // started.
    assertEquals("请先阅读协议!", ShadowToast.getTextOfLatestToast());
    assertEquals(null, nextScreen(login));

    click(login.findViewById(R.id.ll_agree));
    assertEquals(ticked, agreeMark(login));
    click(login.findViewById(R.id.btn_login));
    // A successful sign-in finishes the login screen and starts MainActivity exactly once.
    assertTrue(idleUntil(login::isFinishing));
    assertEquals(MainActivity.class.getName(), nextScreen(login));
    assertEquals("1", AppConstant.getUserIds(login));
    assertEquals("13800000001", AppConstant.getUserPhone(login));
    // The stored id and phone identify the first seeded account, and a non-empty token shows the
    // session was saved.
    assertFalse(AppConstant.getUserToken(login).isEmpty());
  }

  @Test
  public void smsCodeLoginPassesTheImageCodeFirst() throws Exception {
    ActivityPhoneLogin login = launch(ActivityPhoneLogin.class, null);
    click(login.findViewById(R.id.btn_regist)); // 先看一眼注册页再返回
    // awaitNext gives the register screen's intent; it is opened and backed out of, returning to
    // the login screen.
    open(awaitNext(login)).onBackPressed();
    click(login.findViewById(R.id.vifycode));
    // With the phone field empty, the check fires before any image-code dialog is started.
    assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());

    type(login, R.id.et_username, "13800000002");
    click(login.findViewById(R.id.vifycode));
    Intent dialogIntent = awaitNext(login);
    // The image-code dialog is a separate activity started by the login screen, so it is opened
    // from the intent it produced.
    Activity dialog = open(dialogIntent);
    type(dialog, R.id.edit_input, "x");
    click(dialog.findViewById(R.id.btn_sure));
    assertTrue(toasted("图形验证码不正确"));
    // A wrong image code keeps the dialog open for another try.
    assertFalse(dialog.isFinishing());

    click(login.findViewById(R.id.vifycode)); // 重新取图形验证码，这次答对
    passCaptcha(login);
    assertFalse(login.findViewById(R.id.vifycode).isEnabled()); // 倒计时中

    type(login, R.id.et_yanzcode, "x");
    click(login.findViewById(R.id.btn_login));
    assertTrue(toasted("验证码不正确！"));

    // lastCode returns the text-message code the server issued for this number, so the second
    // attempt is the correct one.
    type(login, R.id.et_yanzcode, StubServer.lastCode("13800000002"));
    click(login.findViewById(R.id.btn_login));
    assertTrue(idleUntil(login::isFinishing));
    assertEquals(MainActivity.class.getName(), nextScreen(login));
    assertEquals(null, nextScreen(login)); // 只开一次
    // The second seeded account now owns the session.
    assertEquals("2", AppConstant.getUserIds(login));
  }

  @Test
  public void registerCreatesAnAccountThatCanSignIn() throws Exception {
    ActivityUserRegist regist = launch(ActivityUserRegist.class, null);
    type(regist, R.id.et_username, "13700000009");
    type(regist, R.id.et_pwd, "abc123");
    type(regist, R.id.idcard_edit, "20230009");
    click(regist.findViewById(R.id.vifycode));
    passCaptcha(regist);
    type(regist, R.id.vifycode_edit, StubServer.lastCode("13700000009"));
    click(regist.findViewById(R.id.btn_regist));
    // settle runs pending work so the toast below comes from this click.
    AppTests.settle();
    // The register screen starts with the agreement unticked, unlike the login screen.
    assertEquals("请先阅读协议", ShadowToast.getTextOfLatestToast());
    assertFalse(regist.isFinishing());
    int unticked = agreeMark(regist);
    click(regist.findViewById(R.id.ll_agree));
    assertTrue(agreeMark(regist) != unticked);
    type(regist, R.id.et_username, "12000000009"); // no mobile number
    click(regist.findViewById(R.id.btn_regist));
    AppTests.settle();
    // The format check still runs after the agreement is ticked, and it keeps the screen open.
    assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());
    assertFalse(regist.isFinishing());
    type(regist, R.id.et_username, "13700000009");
    click(regist.findViewById(R.id.btn_regist));
    assertTrue(idleUntil(regist::isFinishing));
    assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
    // The value typed into idcard_edit is stored on the new user as number.
    assertEquals("20230009", user("13700000009").get("number").getAsString());
    // Signing in with the new credentials proves the account works; the response's user carries
    // the verified mobile.
    assertEquals("13700000009", AppTests.signIn("13700000009", "abc123").getData().getUser().getVerifiedMobile());
  }

  @Test
  public void agreementShowsTheServersText() throws Exception {
    ActivityUserRegist regist = launch(ActivityUserRegist.class, null);
    click(regist.findViewById(R.id.tv_aggrement));
    Activity agreement = open(awaitNext(regist));
    assertTrue(agreement instanceof ShouZeActivity);
    WebView page = agreement.findViewById(R.id.xieyi_tv);
    // The agreement text loads after a server reply; the WebView shadow records the last
    // loadDataWithBaseURL call, which stays null until then.
    assertTrue(idleUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
    assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("用户服务协议"));
  }

  @Test
  public void forgotPasswordSetsANewOne() throws Exception {
    ActivityForgetPass forget = launch(ActivityForgetPass.class, null);
    type(forget, R.id.et_phone, "1380000000");
    click(forget.findViewById(R.id.vifycode));
    // A ten-digit number is refused before any code is requested, and the toast is there at once.
    assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());

    type(forget, R.id.et_phone, "13800000001");
    click(forget.findViewById(R.id.vifycode));
    passCaptcha(forget);
    type(forget, R.id.ms_et, StubServer.lastCode("13800000001"));
    click(forget.findViewById(R.id.btn_resetPass));
    // A correct code moves the page to its second step: lin_lin2 appears and lin_lin1 is hidden.
    assertTrue(idleUntil(() -> forget.findViewById(R.id.lin_lin2).getVisibility() == View.VISIBLE));
    assertEquals(View.GONE, forget.findViewById(R.id.lin_lin1).getVisibility());

    type(forget, R.id.creat_newpass_value, "new888");
    type(forget, R.id.repeat_new_pass, "new999");
    click(forget.findViewById(R.id.done_login));
    // Mismatched entries are refused on the screen, before any request.
    assertEquals("两次密码输入不一样,请检查重新输入!", ShadowToast.getTextOfLatestToast());
    type(forget, R.id.repeat_new_pass, "new888");
    click(forget.findViewById(R.id.done_login));
    assertTrue(idleUntil(forget::isFinishing));
    // The server now holds the new password for the account.
    assertEquals("new888", user("13800000001").get("password").getAsString());
  }

  @Test
  public void qqLoginBindsAnExistingAccountThenSignsStraightIn() throws Exception {
    ActivityUserLogin login = launch(ActivityUserLogin.class, null);
    click(login.findViewById(R.id.login_ac_qq_login));
    Activity choose = open(awaitNext(login)); // 这个 QQ 还没绑定手机号
    assertTrue(choose instanceof BuingActivity);
    // bt_login takes the path of binding this QQ id to an existing account.
    click(choose.findViewById(R.id.bt_login));
    Activity bind = open(awaitNext(choose));
    assertTrue(bind instanceof BuingPhoneActivity);
    type(bind, R.id.et_username, "13800000001");
    click(bind.findViewById(R.id.vifycode));
    passCaptcha(bind);
    type(bind, R.id.et_yanzcode, StubServer.lastCode("13800000001"));
    click(bind.findViewById(R.id.btn_login));
    assertTrue(idleUntil(bind::isFinishing));
    assertEquals(MainActivity.class.getName(), nextScreen(bind));
    assertEquals(null, nextScreen(bind));
    // The server keeps the QQ id under key "2" of the user's openids; the WeChat test reads key
    // "1".
    assertEquals("qq_openid_local_0001", user("13800000001").getAsJsonObject("openids").get("2").getAsString());

    ActivityUserLogin again = launch(ActivityUserLogin.class, null);
    click(again.findViewById(R.id.login_ac_qq_login));
    // With the QQ id now bound, the same tap signs straight in and no chooser screen is started.
    assertTrue(idleUntil(again::isFinishing));
    assertEquals(MainActivity.class.getName(), nextScreen(again));
    assertEquals("1", AppConstant.getUserIds(again));
  }

  @Test
  public void wechatLoginRegistersANewBoundAccount() throws Exception {
    ActivityPhoneLogin login = launch(ActivityPhoneLogin.class, null);
    click(login.findViewById(R.id.login_ac_weixin_login));
    Activity choose = open(awaitNext(login));
    // bt_new_login takes the path of registering a new account bound to this WeChat id.
    click(choose.findViewById(R.id.bt_new_login));
    Activity regist = open(awaitNext(choose));
    assertTrue(regist instanceof BuingRegisterActivity);
    type(regist, R.id.et_username, "13700000008");
    type(regist, R.id.et_pwd, "wx1234");
    type(regist, R.id.idcard_edit, "20230008");
    click(regist.findViewById(R.id.vifycode));
    passCaptcha(regist);
    type(regist, R.id.vifycode_edit, StubServer.lastCode("13700000008"));
    click(regist.findViewById(R.id.btn_regist));
    AppTests.settle();
    assertFalse(regist.isFinishing()); // 没同意协议
    int unticked = agreeMark(regist);
    click(regist.findViewById(R.id.ll_agree));
    assertTrue(agreeMark(regist) != unticked);
    click(regist.findViewById(R.id.btn_regist));
    assertTrue(idleUntil(regist::isFinishing));
    // The new user's openids now hold the WeChat id under key "1".
    assertEquals("wx_unionid_local_0001", user("13700000008").getAsJsonObject("openids").get("1").getAsString());

    ActivityPhoneLogin again = launch(ActivityPhoneLogin.class, null);
    click(again.findViewById(R.id.login_ac_weixin_login));
    // The bound WeChat id signs straight in, and the stored phone is the newly registered number.
    assertTrue(idleUntil(again::isFinishing));
    assertEquals(MainActivity.class.getName(), nextScreen(again));
    assertEquals("13700000008", AppConstant.getUserPhone(again));
  }
}
