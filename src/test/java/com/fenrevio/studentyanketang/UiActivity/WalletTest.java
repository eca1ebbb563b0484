/*
 * Checks the wallet screens under Robolectric against the local server, with the first seeded
 * student signed in. Balance and orders are set up by writing to the server store or by calling
 * the app's Retrofit API directly. The screens are then launched and their text compared with the
 * server's records, read back through me() and recharges(). Payment apps are made to look
 * installed by registering package entries with the shadow package manager. The Alipay test adds
 * PaidPayTask so that PayTask.payV2 answers with a fixed result, and the pay-password test types
 * digits into PayPassWordView as key events.
 */
package com.fenrevio.studentyanketang.UiActivity;

import static com.fenrevio.studentyanketang.AppTests.awaitNext;
import static com.fenrevio.studentyanketang.AppTests.click;
import static com.fenrevio.studentyanketang.AppTests.clickText;
import static com.fenrevio.studentyanketang.AppTests.findText;
import static com.fenrevio.studentyanketang.AppTests.idleUntil;
import static com.fenrevio.studentyanketang.AppTests.launch;
import static com.fenrevio.studentyanketang.AppTests.open;
import static com.fenrevio.studentyanketang.AppTests.passCaptcha;
import static com.fenrevio.studentyanketang.AppTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenrevio.stubserver.StubServer;
import com.fenrevio.studentyanketang.AppTests;
import com.fenrevio.studentyanketang.MainActivity;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.PayPassWordView;
import com.fenrevio.studentyanketang.UiUtils.XXTEA;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 钱包：余额与消费/充值记录、支付宝/微信充值（替身不付款）、验证手机号、设置支付密码。 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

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
   * The record of user "1", the account signed in by setUp.
   */
  private static JsonObject me() {
    return AppTests.user("1");
  }

  /**
   * Recharge orders on the server; the tests index them 0 and then 1 as each order is placed.
   */
  private static List<JsonObject> recharges() {
    return AppTests.records("recharges");
  }

  /**
   * Registers a package under the given name with the shadow package manager, so the screen's
   * check for that app finds it.
   */
  private static void pretendInstalled(String packageName) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.signatures = new Signature[] {new Signature("0badc0de")}; // 不是真客户端的签名
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  private static void typeDigits(PayPassWordView view, String digits) {
    for (char c : digits.toCharArray()) {
      // Converts each digit by its offset from KEYCODE_0, so '7' becomes KEYCODE_0 + 7, which is
      // KEYCODE_7; only key-down events are sent.
      int code = KeyEvent.KEYCODE_0 + (c - '0');
      view.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }
  }

  @Test
  public void accountShowsBalanceWithSpendingAndRechargeHistory() throws Exception {
    // 测试代码给余额（替身的充值不会到账），再经应用的接口买一门课
    AppTests.server(st -> {
      // The balance and pay password are set before the purchase below, which spends from the
      // balance after checking that password.
      st.user("1").addProperty("balance", "100.00");
      st.user("1").addProperty("payPassword", "135790");
      return null;
    });
    // Buys course "2" with the pay password encrypted by XXTEA.encryptToBase64String;
    // blockingFirst waits for the server's reply.
    RetrofitBuild.retrofit().GouMaiKeCheng(AppConstant.getUserToken(RuntimeEnvironment.getApplication()), "2",
        XXTEA.encryptToBase64String("135790", "www.course-app.example")).blockingFirst();
    // Places an Alipay recharge order of 6 for 60 units, which no one pays.
    RetrofitBuild.retrofit().geRenChongZhi(AppConstant.getUserToken(RuntimeEnvironment.getApplication()), "1", "alipay", "6", "60")
        .blockingFirst();

    ActivityMyAccounts account = launch(ActivityMyAccounts.class, null);
    TextView balance = account.findViewById(R.id.yure);
    // 100.00 minus the course's 99.00 leaves 1.00, and the unpaid recharge adds nothing.
    assertTrue(idleUntil(() -> "1.00".contentEquals(balance.getText())));
    View pager = account.findViewById(R.id.mViewPager);
    assertTrue(idleUntil(() -> findText(pager, "购买课程《大学英语》") != null));
    assertNotNull(findText(pager, "99.00"));

    // rb_pay switches the pager to the recharge history, where the order made above shows as
    // awaiting payment.
    click(account.findViewById(R.id.rb_pay));
    assertTrue(idleUntil(() -> findText(pager, "充值60研课贝（待支付）") != null));

    click(account.findViewById(R.id.bt_cz));
    assertEquals(ActivityMyAccountChongZhi.class.getName(), awaitNext(account).getComponent().getClassName());
  }

  /** 只在测试里让支付宝答"已付款"（替身本身总答未付款）。 */
  @Implements(PayTask.class)
  public static class PaidPayTask {
    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
      // Only resultStatus is filled in; any other key the screen reads from this map comes back
      // null.
      Map<String, String> result = new HashMap<>();
      result.put("resultStatus", "9000");
      return result;
    }
  }

  @Test
  @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
  public void rechargeByAlipayShowsTheResultWeChatStaysUnpaid() throws Exception {
    ActivityMyAccountChongZhi recharge = launch(ActivityMyAccountChongZhi.class, null);
    View values = recharge.findViewById(R.id._recycle_value);
    assertTrue(idleUntil(() -> findText(values, "60研课贝") != null));
    click(recharge.findViewById(R.id.tv_chongzhi));
    // Checks run in order: price first, then payment method, then whether the app is installed.
    assertEquals("请选择充值价格！", ShadowToast.getTextOfLatestToast());

    clickText(values, "60研课贝");
    click(recharge.findViewById(R.id.tv_chongzhi));
    assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
    click(recharge.findViewById(R.id.aliPaySelect));
    click(recharge.findViewById(R.id.tv_chongzhi));
    assertEquals("微信未安装,请先安装!", ShadowToast.getTextOfLatestToast());
    // No order exists on the server yet, so the refused attempt never reached it.
    assertTrue(recharges().isEmpty());

    pretendInstalled("com.tencent.mobileqq"); // 这一版用 QQ 是否安装判断支付宝
    click(recharge.findViewById(R.id.tv_chongzhi));
    assertTrue(idleUntil(() -> recharges().size() == 1));
    // the screen hands the signed order to Alipay on a worker thread and logs the answer on the main thread
    assertTrue(idleUntil(() -> !ShadowLog.getLogsForTag("打印结果：").isEmpty()));
    JsonObject order = recharges().get(0);
    assertEquals("alipay", order.get("type").getAsString());
    assertEquals("6.00", order.get("amount").getAsString());
    // The server record stays created, because the paid answer from PaidPayTask reaches only the
    // app.
    assertEquals("created", order.get("status").getAsString());
    Activity success = open(awaitNext(recharge));
    // The result screen shows the 6-yuan amount and the 60 units from the order above.
    assertEquals("您已充值6元购买了60研课贝", ((TextView) success.findViewById(R.id.tv)).getText().toString());
    clickText(success.getWindow().getDecorView(), "确定");
    assertEquals(ActivityMyAccounts.class.getName(), AppTests.nextScreen(success));
    // Confirming opens the accounts screen and closes the result screen.
    assertTrue(success.isFinishing());

    click(recharge.findViewById(R.id.wxPaySelect));
    // The WeChat client is registered only after WeChat is chosen, so this click creates an order
    // instead of stopping at the install check.
    pretendInstalled("com.tencent.mm");
    click(recharge.findViewById(R.id.tv_chongzhi));
    assertTrue(idleUntil(() -> recharges().size() == 2));
    AppTests.settle();
    assertEquals("wxpay", recharges().get(1).get("type").getAsString());
    assertEquals("created", recharges().get(1).get("status").getAsString());
    // Neither recharge was paid on the server, so the balance remains 0.00.
    assertEquals("0.00", me().get("balance").getAsString());
  }

  @Test
  public void verifyPhoneThenSetPayPassword() throws Exception {
    ActivityVerifyPhone verify = launch(ActivityVerifyPhone.class, null);
    // Only the first three and last four digits of the bound number are shown.
    assertEquals("已绑定手机号  138****0001", ((TextView) verify.findViewById(R.id.tv_phone)).getText().toString());
    click(verify.findViewById(R.id.tv_up));
    // Submitting with no code typed is refused on the screen.
    assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
    click(verify.findViewById(R.id.tv_register_yan));
    passCaptcha(verify);
    type(verify, R.id.et_pay_yan, StubServer.lastCode("13800000001"));
    click(verify.findViewById(R.id.tv_up));
    Intent next = awaitNext(verify);
    assertEquals(SettingPayPassActivity.class.getName(), next.getComponent().getClassName());

    SettingPayPassActivity set = (SettingPayPassActivity) open(next);
    assertNotNull(findText(set.getWindow().getDecorView(), "下一步"));
    assertNull(findText(set.getWindow().getDecorView(), "完成")); // the second step starts hidden
    typeDigits(set.findViewById(R.id.passwordView1), "24681");
    click(set.findViewById(R.id.save_bt));
    // Five digits are not a complete password, so step one refuses them.
    assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
    typeDigits(set.findViewById(R.id.passwordView1), "0");
    click(set.findViewById(R.id.save_bt));
    // The sixth digit completes the password, and the second step becomes visible.
    assertEquals(View.VISIBLE, set.findViewById(R.id.line2).getVisibility());
    set.onBackPressed(); // back at the first step a digit is taken away: no complete password stays
    PayPassWordView first = set.findViewById(R.id.passwordView1);
    first.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    click(set.findViewById(R.id.save_bt));
    assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
    // After the delete, step one holds five digits again, so it refuses and the second step stays
    // hidden.
    assertEquals(View.GONE, set.findViewById(R.id.line2).getVisibility());
    typeDigits(first, "0");
    click(set.findViewById(R.id.save_bt));
    typeDigits(set.findViewById(R.id.passwordView2), "246811");
    click(set.findViewById(R.id.wancheng_bt));
    // 246811 differs from the first entry, 246810, in its last digit.
    assertEquals("密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
    PayPassWordView second = set.findViewById(R.id.passwordView2);
    // Deleting the last digit and typing 0 makes the second entry equal the first.
    second.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    typeDigits(second, "0");
    click(set.findViewById(R.id.wancheng_bt));
    assertEquals(MainActivity.class.getName(), awaitNext(set).getComponent().getClassName());
    // The server stores the confirmed password, and the screen moves on to MainActivity.
    assertEquals("246810", me().get("payPassword").getAsString());
  }
}
