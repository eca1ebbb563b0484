/*
 * Checks that the app's Retrofit service, pointed at a local MockWebServer through a system
 * property, turns JSON replies into beans, HTTP error statuses into ApiException, and string-typed
 * endpoints into the raw body. Each request is paired with one queued canned response and sent
 * through the real service. The request is then read back from the server to check its path and
 * headers. Callback-style calls go through the call helper, which polls the main looper, while
 * blocking calls are read directly with blockingFirst.
 */
package com.fenrevio.studentyanketang.UiBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBean.CourseByCodeViewBean;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RetrofitBuild.retrofit() 按设置里的地址请求本机服务器：json 变成 bean，错误状态变成 ApiException。 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitBuildTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the OS pick a free loopback port, so the real address is only known from
        // server.url afterwards.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // Set before RetrofitBuild.retrofit() is called, so requests in this test go to this
        // server instead of the configured address.
        System.setProperty(ServerConfig.PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so the address does not leak into later test classes running in the same JVM.
        System.clearProperty(ServerConfig.PROPERTY);
        server.shutdown();
    }

    @SuppressWarnings("unchecked")
    private Object[] call(io.reactivex.Observable observable) throws InterruptedException {
        final Object[] result = new Object[2];
        HttpRxObservable.getObservable(observable).subscribe(new HttpRxObserver<Object>() {
            @Override protected void onSuccess(Object model) { result[0] = model; }
            @Override protected void onError(ApiException e) { result[1] = e; }
            @Override protected void onStart(Disposable d) { }
        });
        // Polls for at most 1500 rounds of 10 ms, about 15 s, idling the main looper each round so
        // observer callbacks posted there can run; on timeout both slots stay null.
        for (int i = 0; i < 1500 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void jsonArrivesAsBeanAndErrorStatusAsApiException() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"courseId\":\"12\",\"mobileCourseId\":7,"
                + "\"name\":\"高等数学\",\"teacherName\":\"王老师\",\"validTime\":300}}"));
        Object[] ok = call(RetrofitBuild.retrofit().getCourseByCode("tok", "A1B2"));
        CourseByCodeViewBean bean = (CourseByCodeViewBean) ok[0];
        assertEquals(200, bean.getCode());
        assertEquals("12", bean.getData().getCourseId());
        // The JSON carries mobileCourseId as the number 7, but the bean exposes it as the string
        // "7".
        assertEquals("7", bean.getData().getMobileCourseId());
        assertEquals("高等数学", bean.getData().getName());
        assertEquals(300, bean.getData().getValidTime());
        RecordedRequest req = server.takeRequest();
        // The course code travels as a query parameter and the token as the X-Auth-Token header.
        assertEquals("/student/getCourseByCode?code=A1B2", req.getPath());
        assertEquals("tok", req.getHeader("X-Auth-Token"));

        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        Object[] err = call(RetrofitBuild.retrofit().getCourseByCode("tok", "A1B2"));
        assertNull(err[0]);
        // A 500 status never reaches onSuccess; its message is built from the status code, so 500
        // gives "网络错误(500)".
        assertEquals("网络错误(500)", ((ApiException) err[1]).getMsg());
        // Consumes the second recorded request so the next takeRequest returns the timetable call.
        server.takeRequest();

        // 返回 Observable<String> 的接口拿到原样的字符串；文档上传走同一个设置的地址
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{}}"));
        assertEquals("{\"code\":200,\"data\":{}}", RetrofitBuild.retrofit().KechengBiao("tok").blockingFirst());
        assertEquals("/student/timetables?", server.takeRequest().getPath());
        server.enqueue(new MockResponse().setBody("{}"));
        HashMap<String, RequestBody> parts = new HashMap<>();
        parts.put("file\"; filename=\"a.txt", RequestBody.create(MediaType.get("text/plain"), "作业"));
        // blockingFirst waits on the calling thread, so no looper idling is needed here; the map
        // key puts a filename after the field name in the part's header.
        RetrofitBuild.retrofit().UpMyHomeWork(parts).blockingFirst();
        assertTrue(server.takeRequest().getPath().startsWith("/doc/upload"));
    }
}
