/*
 * Subscribes a recording ResultSubscriber to RxJava 1 observables and checks the order of its
 * callbacks. onPrepare comes first, then each item. A failure reaches onError as an ApiException:
 * a foreign error is wrapped with code NetworkUtil.ERROR and its message, and an ApiException is
 * passed through as is.
 */
package com.evlador.library.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.evlador.library.util.NetworkUtil;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ResultSubscriberTest {

    /**
     * Callbacks in arrival order; JUnit makes a new test instance per method, so each test starts
     * with an empty list.
     */
    private final List<Object> events = new ArrayList<>();

    private ResultSubscriber<String> recorder() {
        return new ResultSubscriber<String>() {
            @Override
            public void onPrepare() {
                events.add("prepare");
            }

            @Override
            public void onSuccess(String s) {
                events.add(s);
            }

            @Override
            public void onError(ApiException e) {
                events.add(e);
            }
        };
    }

    @Test
    public void otherFailureBecomesApiExceptionWithErrorCode() {
        // No scheduler is involved, so all callbacks have run by the time subscribe returns.
        Observable.<String>error(new IOException("boom")).subscribe(recorder());
        assertEquals("prepare", events.get(0));
        ApiException e = (ApiException) events.get(1);
        assertEquals(NetworkUtil.ERROR, e.code);
        assertEquals("boom", e.message);
    }

    @Test
    public void apiExceptionPassesThroughAndResultsArriveAfterPrepare() {
        ApiException original = new ApiException(20003, "x");
        Observable.just("a").concatWith(Observable.<String>error(original)).subscribe(recorder());
        assertEquals("prepare", events.get(0));
        assertEquals("a", events.get(1));
        // assertSame demands the very ApiException object, not a new one with equal fields.
        assertSame(original, events.get(2));
    }
}
