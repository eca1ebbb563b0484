/*
 * Base observer for the request pipeline. onSubscribe forwards the Disposable to onStart and
 * onNext forwards to onSuccess. onError normalises the throwable into an ApiException before
 * calling the abstract onError(ApiException).
 */
package com.fenrevio.pro_core.NetkLayer.netquest;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.fenrevio.pro_core.NetkLayer.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HttpRxObserver<T> implements Observer<T>, HttpRequestListener {

  private String mTag;

  public HttpRxObserver() {
  }

  public HttpRxObserver(String tag) {
    mTag = tag;
  }

  @Override
  public void cancel() {

  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onError(Throwable e) {
    if (e instanceof ApiException) {
      onError((ApiException) e);
    } else {
      // Any throwable that is not already an ApiException is wrapped with code "1000", so
      // subclasses only ever handle ApiException.
      onError(new ApiException(e, "1000"));
    }
  }

  /**
   * 请求成功时的回调
   */
  protected abstract void onSuccess(T model);

  /**
   * 请求错误时的回调
   */
  protected abstract void onError(ApiException e);

  /**
   * 开始时的回调
   *
   * @param d 若想中途取消请求，调用{@link Disposable#dispose()}即可
   */
  protected abstract void onStart(Disposable d);

  @Override
  public void onNext(@NonNull T t) {
    onSuccess(t);
  }

  @Override
  public void onSubscribe(@NonNull Disposable d) {
    onStart(d);
  }

  /**
   * Depends only on mTag and not on any Disposable: it returns true when the no-arg constructor
   * was used or the tag is empty, and false otherwise.
   */
  public boolean isDisposed() {
    if (TextUtils.isEmpty(mTag))
      return true;
    else {
      return false;
    }
  }
}
