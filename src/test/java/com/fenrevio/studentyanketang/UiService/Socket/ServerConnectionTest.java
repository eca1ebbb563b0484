/*
 * Tests ServerConnection against a MockWebServer that upgrades one request to a WebSocket. The
 * server greets on open, echoes text and counts a "bye". The listener appends each message and
 * status name to events, and awaitEvents sleeps and idles the main looper until the expected
 * count, since callbacks are delivered there. The second test checks that after disconnect neither
 * a late server frame nor a send produces a callback.
 */
package com.fenrevio.studentyanketang.UiService.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 本机 WebSocket 服务：连接、收发消息、状态变化都在主线程回调；断开后不再回调。 */
@RunWith(RobolectricTestRunner.class)
public class ServerConnectionTest {

    private MockWebServer server;
    /**
     * Written by listener callbacks that run on the test thread while the main looper is idled,
     * and read on that same thread.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Volatile because onOpen sets it on MockWebServer's thread and the test thread reads it.
     */
    private volatile WebSocket serverSide;
    /**
     * Released once the server receives bye, proving the client's send arrived.
     */
    private final CountDownLatch serverGotBye = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Only one upgrade is queued, so each test can open a single connection.
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                serverSide = webSocket;
                webSocket.send("{\"type\":3,\"count\":1}");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if ("bye".equals(text)) {
                    serverGotBye.countDown();
                } else {
                    webSocket.send("echo:" + text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the client's close frame so the close handshake completes.
                webSocket.close(1000, null);
            }
        }));
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void awaitEvents(int count) throws InterruptedException {
        // Polls up to 1500 rounds of 10 ms, then asserts the exact count. Extra events present at
        // that moment also fail, and the message lists them.
        for (int i = 0; i < 1500 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(events.toString(), count, events.size());
    }

    @Test
    public void connectSendReceiveAndStatus() throws Exception {
        ServerConnection connection = new ServerConnection("ws://" + server.getHostName() + ":" + server.getPort() + "/websocket/?token=t");
        final Thread main = Thread.currentThread();
        connection.connect(new ServerConnection.ServerListener() {
            @Override
            public void onNewMessage(String message) {
                // Callbacks must run on the thread that created the connection, here the main
                // looper's thread.
                assertTrue(Thread.currentThread() == main);
                events.add(message);
            }

            @Override
            public void onStatusChange(ServerConnection.ConnectionStatus status) {
                assertTrue(Thread.currentThread() == main);
                events.add(status.name());
            }
        });
        // The first two events are the CONNECTED status, then the server's greeting.
        awaitEvents(2);
        assertEquals("CONNECTED", events.get(0));
        assertEquals("{\"type\":3,\"count\":1}", events.get(1));
        // The path and its token query reach the server unchanged.
        assertEquals("/websocket/?token=t", server.takeRequest().getPath());

        connection.sendMessage("hi");
        awaitEvents(3);
        assertEquals("echo:hi", events.get(2));

        // 服务端关闭：状态变为 DISCONNECTED
        serverSide.close(1000, "over");
        awaitEvents(4);
        assertEquals("DISCONNECTED", events.get(3));
    }

    @Test
    public void noCallbacksAfterDisconnect() throws Exception {
        ServerConnection connection = new ServerConnection("ws://" + server.getHostName() + ":" + server.getPort() + "/");
        connection.connect(new ServerConnection.ServerListener() {
            @Override
            public void onNewMessage(String message) {
                events.add(message);
            }

            @Override
            public void onStatusChange(ServerConnection.ConnectionStatus status) {
                events.add(status.name());
            }
        });
        awaitEvents(2);
        connection.sendMessage("bye");
        // Waits until the server holds the bye so disconnect cannot race the send.
        assertTrue(serverGotBye.await(5, TimeUnit.SECONDS));
        connection.disconnect();
        // Sent after disconnect, so it must never reach the listener.
        serverSide.send("late");
        // 发送而不连接也不出错
        connection.sendMessage("ignored");
        // Gives any late frame time to arrive and any posted callback a chance to run; the count
        // must stay at the two from connecting.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
    }
}
