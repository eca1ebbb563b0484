/*
 * Turns any upstream error into an error Observable that carries ExceptionEngine's converted
 * exception, logging the raw throwable first; HttpRxObservable plugs it in as the
 * onErrorResumeNext step.
 */
package com.fenrevio.pro_core.NetkLayer.netquest;

import android.support.annotation.NonNull;
import android.util.Log;

import com.fenrevio.pro_core.NetkLayer.exception.ExceptionEngine;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HttpResultFunction<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(@NonNull Throwable throwable) throws Exception {
        Log.e("HttpResultFunction",""+throwable);
        // ExceptionEngine为处理异常的驱动器
        return Observable.error(ExceptionEngine.handleException(throwable));
    }
}
