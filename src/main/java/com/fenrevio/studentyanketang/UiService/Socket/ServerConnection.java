/*
 * Wraps one OkHttp WebSocket at a fixed URL. Every event is re-posted to the main thread, and only
 * events from the socket that is current when they run reach the listener. connect replaces any
 * earlier socket, disconnect clears the socket and listener and drops pending posts, and
 * sendMessage writes to the current socket. The reference to the current socket is the only state
 * shared between network callbacks and the main thread, and each posted task compares against it.
 */
package com.fenrevio.studentyanketang.UiService.Socket;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * WebSocket 长连接（聊天室、课堂检测、签到、私信）。
 * connect(listener) 建立连接，sendMessage 发送文本，disconnect 断开；
 * 连接状态变化和收到的消息都在主线程回调给 ServerListener。
 * 一般在 onResume 中 connect，在 onPause 中 disconnect。
 */
public class ServerConnection {

    /** 连接状态 */
    public enum ConnectionStatus {
        DISCONNECTED,
        CONNECTED
    }

    /** 连接的回调（主线程） */
    public interface ServerListener {
        void onNewMessage(String message);

        void onStatusChange(ConnectionStatus status);
    }

    /**
     * The WebSocket status code for a normal close.
     */
    private static final int NORMAL_CLOSURE = 1000;

    private final String mServerUrl;
    private final OkHttpClient mClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private WebSocket mWebSocket;
    private ServerListener mListener;

    public ServerConnection(String url) {
        mServerUrl = url;
        // A read timeout of 0 means no timeout, so an idle socket stays open. The 30-second ping
        // keeps the connection alive and lets OkHttp notice when it has dropped.
        mClient = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .pingInterval(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 建立连接；已有连接时先断开旧的。
     */
    public void connect(ServerListener listener) {
        if (mWebSocket != null) {
            // Closing the old socket first stops it from delivering events to the new listener.
            disconnect();
        }
        mListener = listener;
        Request request = new Request.Builder().url(mServerUrl).build();
        // Returns at once, because the connection opens in the background and success or failure
        // arrives through the listener.
        mWebSocket = mClient.newWebSocket(request, new SocketListener());
    }

    /**
     * 断开连接；之后不再回调。
     */
    public void disconnect() {
        WebSocket socket = mWebSocket;
        // Fields are cleared before the close. Any callback still queued then finds a different
        // socket and is dropped.
        mWebSocket = null;
        mListener = null;
        // Removes every pending main-thread post from this handler, including messages not yet
        // delivered.
        mMainHandler.removeCallbacksAndMessages(null);
        if (socket != null) {
            socket.close(NORMAL_CLOSURE, "disconnect");
        }
    }

    /**
     * 发送一条文本消息；未连接时忽略。
     */
    public void sendMessage(String message) {
        // Reads the field once, so a concurrent disconnect cannot null it between the check and
        // the send.
        WebSocket socket = mWebSocket;
        if (socket != null) {
            socket.send(message);
        }
    }

    /** 只处理当前连接的事件：断开或重连后旧连接的事件被丢弃 */
    private class SocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            postStatus(webSocket, ConnectionStatus.CONNECTED);
        }

        @Override
        public void onMessage(final WebSocket webSocket, final String text) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The identity check drops messages from a socket that was replaced or closed
                    // before this task ran.
                    if (webSocket == mWebSocket && mListener != null) {
                        mListener.onNewMessage(text);
                    }
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close so the closing handshake can finish and onClosed follows.
            webSocket.close(NORMAL_CLOSURE, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            postStatus(webSocket, ConnectionStatus.DISCONNECTED);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // A failure is reported like a normal close. The caller has to call connect again to
            // reconnect.
            postStatus(webSocket, ConnectionStatus.DISCONNECTED);
        }

        private void postStatus(final WebSocket webSocket, final ConnectionStatus status) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Same identity check as for messages. A status from an old socket never
                    // reaches the current listener.
                    if (webSocket != mWebSocket) {
                        return;
                    }
                    if (mListener != null) {
                        mListener.onStatusChange(status);
                    }
                }
            });
        }
    }
}
