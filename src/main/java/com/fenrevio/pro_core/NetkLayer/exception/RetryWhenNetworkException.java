/*
 * Handler for RxJava retryWhen. Each upstream error is mapped either to a timer, whose emission
 * makes the source resubscribe after the wait, or back to the error, which ends the chain. Only
 * ConnectException, SocketTimeoutException and TimeoutException are retried, at most count times,
 * with each wait longer than the last.
 */
package com.fenrevio.pro_core.NetkLayer.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 描述	网络错误时重试：只对连接失败和超时重试 count 次，每次多等 increaseDelay 毫秒，其他错误直接抛出
 */
public class RetryWhenNetworkException implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final int count;
    private final long delay;
    private final long increaseDelay;

    public RetryWhenNetworkException(int count, long delay, long increaseDelay) {
        this.count = count;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> errors) {
        // A one-element array, so the inner function can update the counter. It covers the whole
        // error stream of one apply call.
        final int[] retried = {0};
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                boolean network = throwable instanceof ConnectException
                        || throwable instanceof SocketTimeoutException
                        || throwable instanceof TimeoutException;
                if (network && retried[0] < count) {
                    // Example: delay 1000, increaseDelay 500 and count 3 wait 1000, 1500 and 2000
                    // ms, and a fourth network error is passed on as an error.
                    long wait = delay + retried[0] * increaseDelay;
                    retried[0]++;
                    return Observable.timer(wait, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
