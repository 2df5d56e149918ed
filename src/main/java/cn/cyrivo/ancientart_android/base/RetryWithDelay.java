/*
 * Retry handler shaped for Observable.retryWhen. Each incoming error is flat-mapped to a delay
 * timer when it is an ApiException with code 500 and the retry budget is not used up. Otherwise it
 * is mapped to that same error.
 */
package cn.cyrivo.ancientart_android.base;

import java.util.concurrent.TimeUnit;

import com.evlador.library.callback.ApiException;

import rx.Observable;
import rx.functions.Func1;

/**
 * 重试机制，限定重试次数、重试间隔、监测返回码
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int retryDelay;
    /**
     * Counts every error seen, eligible or not, and is never reset, so the count spans all
     * subscriptions sharing this instance.
     */
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int retryDelay) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable.flatMap(RetryErrorMapper.create(this));
    }

    /**
     * With maxRetries 2, the first and second code-500 errors wait retryDelay ms and retry; the
     * third makes ++retryCount equal 3, which is above 2, so it is rethrown.
     */
    Observable retryIfEligible(Throwable throwable) {
        return (++retryCount <= maxRetries)
                && (throwable instanceof ApiException)
                && (((ApiException) throwable).code == 500)
                ? Observable.timer(retryDelay, TimeUnit.MILLISECONDS)
                : Observable.error(throwable);
    }
}
