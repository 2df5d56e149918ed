package com.evlador.library.callback;

import com.evlador.library.util.NetworkUtil;

import rx.Subscriber;

/**
 * Subscriber split into the three steps a screen handles: onPrepare when the request starts,
 * onSuccess per result and onError with an ApiException. Any other failure is wrapped in one with
 * NetworkUtil.ERROR as its code.
 */
public abstract class ResultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onStart() {
        onPrepare();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(e instanceof ApiException ? (ApiException) e : new ApiException(NetworkUtil.ERROR, e.getMessage()));
    }

    @Override
    public void onCompleted() {
    }

    public abstract void onPrepare();

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);
}
