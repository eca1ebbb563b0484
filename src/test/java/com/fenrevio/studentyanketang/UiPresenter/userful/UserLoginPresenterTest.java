/*
 * Drives UserLoginPresenter against a local MockWebServer and checks how it routes each reply: a
 * body with code 200 reaches the view, while any other code or an HTTP error ends as a toast. A
 * minimal LoginHost activity implements the view and just stores what it receives. Each call
 * snapshots the toast count, fires the presenter, then polls the main looper until the view gets
 * data or a new toast appears.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BaseApplication;
import com.fenrevio.studentyanketang.UiBase.ServerConfig;
import com.fenrevio.studentyanketang.UiBean.LoginTokenBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 登录 presenter 按服务器返回的 code 分支：200 交给页面，其余提示。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserLoginPresenterTest {

    /** 只实现登录 view 的页面 */
    public static class LoginHost extends BaseActivity implements ImplLoginView {
        /**
         * Both stay null until the presenter hands a bean to the view; once either is set,
         * awaitReply no longer waits.
         */
        LoginTokenBean user;
        YanZhengCodeBean code;

        @Override
        protected int getLayoutId() {
            // A platform layout, so the host needs no app layout.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void getVerfyCode(YanZhengCodeBean yanZhengCodeBean) {
            code = yanZhengCodeBean;
        }

        @Override
        public void getUserInfo(LoginTokenBean loginTokenBean) {
            user = loginTokenBean;
        }
    }

    private MockWebServer server;
    private LoginHost host;
    private UserLoginPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Set before the presenter issues requests so they go to this server.
        System.setProperty(ServerConfig.PROPERTY, server.url("/").toString());
        host = Robolectric.buildActivity(LoginHost.class).setup().get();
        presenter = new UserLoginPresenter(host, host);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerConfig.PROPERTY);
        server.shutdown();
    }

    /** 等 io 线程的结果回到主线程：页面收到数据或出现新的提示 */
    private void awaitReply(Toasted before) throws InterruptedException {
        // Polls up to 1500 rounds of 10 ms, about 15 s, idling the main looper so results posted
        // from the io thread are delivered.
        for (int i = 0; i < 1500 && host.user == null && host.code == null && !before.changed(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static class Toasted {
        /**
         * Toast count at the moment the snapshot is made.
         */
        final int count = ShadowToast.shownToastCount();

        boolean changed() {
            return ShadowToast.shownToastCount() > count;
        }
    }

    private String login(int httpStatus, String body) throws InterruptedException {
        server.enqueue(new MockResponse().setResponseCode(httpStatus).setBody(body));
        Toasted toasted = new Toasted();
        // Fixed phone and password, with the remaining four arguments empty.
        presenter.initLoginUser(host, "13812345678", "cipher", "", "", "", "");
        awaitReply(toasted);
        // Returns the latest toast's text only if a new toast appeared after the call, otherwise
        // null.
        return toasted.changed() ? ShadowToast.getTextOfLatestToast() : null;
    }

    @Test
    public void loginBranchesOnTheResponseCode() throws Exception {
        // Codes 501 and 400 show fixed texts, code 300 shows 账号或密码错误, and HTTP 500 shows the
        // status-based message; none of them reaches the view.
        assertEquals("验证码已过期！", login(200, "{\"code\":501,\"message\":\"expired\"}"));
        assertEquals("验证码不正确！", login(200, "{\"code\":400,\"message\":\"wrong\"}"));
        assertEquals("账号或密码错误", login(200, "{\"code\":300,\"message\":\"账号或密码错误\"}"));
        assertEquals("网络错误(500)", login(500, "oops"));
        assertNull(host.user);

        // Code 200 produces no toast and hands the bean to getUserInfo.
        assertNull(login(200, "{\"code\":200,\"data\":{\"token\":\"t1\",\"user\":{\"id\":\"7\",\"verifiedMobile\":\"13812345678\"}}}"));
        assertEquals("t1", host.user.getData().getToken());
        assertEquals("7", host.user.getData().getUser().getId());

        // takeRequest returns requests in arrival order, so this is the first login call; its form
        // body carries the password field.
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath().startsWith("/users/login"));
        assertTrue(request.getBody().readUtf8().contains("password=cipher"));
    }

    @Test
    public void verifyCodeReachesTheViewOnlyOn200() throws Exception {
        // With no status set MockWebServer answers 200, but the body's code 403 still ends as a
        // toast showing the server's message.
        server.enqueue(new MockResponse().setBody("{\"code\":403,\"message\":\"请稍后再试\"}"));
        Toasted toasted = new Toasted();
        presenter.getVerfCyCode();
        awaitReply(toasted);
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(host.code);

        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{}}"));
        presenter.getVerfCyCode();
        // A fresh snapshot, since the earlier toast already raised the count.
        awaitReply(new Toasted());
        assertEquals(200, host.code.getCode());
    }
}
