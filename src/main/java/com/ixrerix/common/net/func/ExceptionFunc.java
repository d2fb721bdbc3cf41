package com.ixrerix.common.net.func;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Passes a failed request's error on to the subscriber's onError, logged with its type.
 */
public class ExceptionFunc<T> implements Function<Throwable, ObservableSource<T>> {

    @Override
    public ObservableSource<T> apply(Throwable throwable) {
        android.util.Log.w("ExceptionFunc", "request failed: " + throwable);
        return Observable.error(throwable);
    }
}
