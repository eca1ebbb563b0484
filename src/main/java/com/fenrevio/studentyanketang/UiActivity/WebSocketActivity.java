/*
 * On creation, builds an OkHttp client with a 3-second read timeout and opens a web socket with a
 * request built from a URL string. The attached WebSocketListener overrides every callback, and
 * each one only delegates to the base class's own implementation. The client is kept in a field,
 * but the WebSocket returned by newWebSocket is not kept.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketActivity extends BaseActivity {

    /**
     * Built once in onCreateViews; it holds the web socket connection's settings.
     */
    private OkHttpClient client;

    /**
     * 布局resid
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_websocket;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // The read timeout is set to 3 seconds on this client's builder before build().
        client = new OkHttpClient.Builder().readTimeout(3, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url("").build();

        // newWebSocket returns at once and connects asynchronously; OkHttp runs these callbacks on
        // its own threads, not the main thread, so any view work added to them must be posted back
        // to the UI thread.
        client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
            }
        });

    }
}
