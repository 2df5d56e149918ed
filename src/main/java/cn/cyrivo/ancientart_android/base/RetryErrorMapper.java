/*
 * Sends each error from a retry stream to RetryWithDelay.retryIfEligible, which chooses between a
 * delayed retry signal and rethrowing that error.
 */
package cn.cyrivo.ancientart_android.base;

import rx.Observable;
import rx.functions.Func1;

final class RetryErrorMapper implements Func1<Throwable, Observable<?>> {
    private final RetryWithDelay retry;

    private RetryErrorMapper(RetryWithDelay retry) {
        this.retry = retry;
    }

    public static Func1<Throwable, Observable<?>> create(RetryWithDelay retry) {
        return new RetryErrorMapper(retry);
    }

    @Override
    public Observable<?> call(Throwable throwable) {
        return retry.retryIfEligible(throwable);
    }
}
