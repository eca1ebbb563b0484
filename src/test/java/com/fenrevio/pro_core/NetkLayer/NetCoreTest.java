/*
 * Plain JVM tests of the network layer. They check the message ExceptionEngine gives for each
 * exception kind, check that RetryWhenNetworkException resubscribes only after network failures,
 * and check that HttpRxObserver turns a plain throwable into an ApiException that keeps it as the
 * cause.
 */
package com.fenrevio.pro_core.NetkLayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.exception.ExceptionEngine;
import com.fenrevio.pro_core.NetkLayer.exception.RetryWhenNetworkException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

public class NetCoreTest {

  @Test
  public void exceptionEngineMapsEachKind() {
    // A real retrofit HttpException built from a 502 error response, so the mapped message must
    // carry that status code.
    HttpException http = new HttpException(Response.error(502, ResponseBody.create(MediaType.get("text/plain"), "")));
    assertEquals("网络错误(502)", ExceptionEngine.handleException(http).getMsg());
    assertEquals("解析错误", ExceptionEngine.handleException(new JsonParseException("x")).getMsg());
    assertEquals("网络连接超时", ExceptionEngine.handleException(new SocketTimeoutException()).getMsg());
    assertEquals("连接失败", ExceptionEngine.handleException(new ConnectException()).getMsg());
    assertEquals("未知错误", ExceptionEngine.handleException(new IllegalStateException()).getMsg());
  }

  @Test
  public void retriesNetworkErrorsOnly() {
    AtomicInteger calls = new AtomicInteger();
    // The supplier runs on every subscription, so calls counts the first subscription and each
    // resubscription retryWhen makes.
    Observable.error(() -> {
      calls.incrementAndGet();
      return new ConnectException();
    }).retryWhen(new RetryWhenNetworkException(2, 1L, 1L)).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        .assertError(ConnectException.class);
    // With 2 retries, a connection failure is subscribed 1 + 2 = 3 times before the error passes
    // through.
    assertEquals(3, calls.get());

    calls.set(0);
    Observable.error(() -> {
      calls.incrementAndGet();
      return new IllegalStateException("server");
    }).retryWhen(new RetryWhenNetworkException(2, 1L, 1L)).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        .assertError(IllegalStateException.class);
    // An exception that is not a network failure is not retried: one subscription, and the error
    // passes through at once.
    assertEquals(1, calls.get());
  }

  @Test
  public void observerWrapsPlainThrowable() {
    final ApiException[] got = new ApiException[1];
    HttpRxObserver<String> observer = new HttpRxObserver<String>() {
      @Override protected void onSuccess(String model) { }
      @Override protected void onError(ApiException e) { got[0] = e; }
      @Override protected void onStart(Disposable d) { }
    };
    IllegalStateException plain = new IllegalStateException("boom");
    // Calls onError directly with an exception that is not an ApiException; the observer must wrap
    // it, keeping the original as the cause and its message as msg.
    observer.onError(plain);
    assertSame(plain, got[0].getCause());
    assertEquals("boom", got[0].getMsg());
  }
}
