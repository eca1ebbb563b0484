/*
 * Wraps a request Observable in one shared pipeline. It retries through RetryWhenNetworkException,
 * maps each result with ServerResultFunction and converts errors with HttpResultFunction. It
 * subscribes on the io scheduler and delivers on the Android main thread. The lifecycle overloads
 * also end the stream at a given activity or fragment event through bindUntilEvent. When the
 * provider is null they fall back to the plain version.
 */
package com.fenrevio.pro_core.NetkLayer.netquest;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.fenrevio.pro_core.NetkLayer.exception.RetryWhenNetworkException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HttpRxObservable {

  /**
   * 描述	生成Observable
   */
  public static Observable getObservable( Observable observable){
    // The plain version passes 2 as the first RetryWhenNetworkException argument, while both
    // lifecycle overloads pass 1, so a null lifecycle silently switches to the plain version's
    // retry setting.
    return observable.retryWhen(new RetryWhenNetworkException(2, 100L, 100L))
            .map(new ServerResultFunction())
            .onErrorResumeNext(new HttpResultFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 描述	生成Observable
   *
   * @param callEvent 在activity的什么周期去掉订阅
   * @param lifecycle 管理生命周期
   */
  public static Observable getObservable(Observable observable, LifecycleProvider<ActivityEvent> lifecycle, ActivityEvent callEvent){
    // Error conversion runs before bindUntilEvent here, so an error is already an ExceptionEngine
    // exception when it reaches the lifecycle bind. The last observeOn decides the thread the
    // observer is called on.
    if (lifecycle!=null)
    return observable.retryWhen(new RetryWhenNetworkException(1, 100L, 100L))
            .map(new ServerResultFunction())
            .onErrorResumeNext(new HttpResultFunction())
            .compose(lifecycle.bindUntilEvent(callEvent))
            .subscribeOn(Schedulers.io())
            //指定 subscribe() 所发生的线程
            .observeOn(AndroidSchedulers.mainThread())
            //指定 Subscriber 的回调发生在主线程
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            //最终被subscribe的操作在io线程,取消订阅也在io线程
            .observeOn(AndroidSchedulers.mainThread())
            //最终被subscriber的操作在主线程
            ;
    else
      return getObservable(observable);
  }
  public static Observable getObservable(Observable observable, LifecycleProvider<FragmentEvent> lifecycle, FragmentEvent callEvent){
    // Unlike the activity overload, bindUntilEvent comes before onErrorResumeNext here, so errors
    // pass the lifecycle bind first and are converted after it.
    if (lifecycle!=null)
      return observable.retryWhen(new RetryWhenNetworkException(1, 100L, 100L))
              .map(new ServerResultFunction())
              .compose(lifecycle.bindUntilEvent(callEvent))
              .onErrorResumeNext(new HttpResultFunction())
              .subscribeOn(Schedulers.io())
              //指定 subscribe() 所发生的线程
              .observeOn(AndroidSchedulers.mainThread())
              //指定 Subscriber 的回调发生在主线程
      ;
    else
      return getObservable(observable);
  }
}
