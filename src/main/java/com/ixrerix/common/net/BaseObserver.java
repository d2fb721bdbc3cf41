/*
 * Adapts an RxJava observer to three callbacks: each emitted value goes to onSucceed, an error to
 * onFailed, and both ways of ending finish with onFinsh, which runs even if onFailed throws.
 * Subclasses must implement onSucceed; the other two do nothing by default.
 */
package com.ixrerix.common.net;

import android.content.Context;

import io.reactivex.observers.DisposableObserver;

/**
 * Hands a request's result to onSucceed or onFailed, then always to onFinsh.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    protected Context mContext;

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onNext(T t) {
        onSucceed(t);
    }

    @Override
    public void onError(Throwable e) {
        try {
            onFailed(e);
        } finally {
            onFinsh();
        }
    }

    @Override
    public void onComplete() {
        onFinsh();
    }

    protected abstract void onSucceed(T t);

    protected void onFailed(Throwable e) {
    }

    protected void onFinsh() {
    }
}
