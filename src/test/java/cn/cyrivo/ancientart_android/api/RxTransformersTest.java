/*
 * Tests the two RxTransformers handlers. errorHandler turns a failure into an ApiException with a
 * fixed numeric code and a message from the app's string resources. retryHandler makes retryWhen
 * resubscribe on a -106 token error and end the retry on any other error. setUp hands the
 * Robolectric Application to LibraryInitializer before each test, and the expected messages are
 * read from that same Application.
 */
package cn.cyrivo.ancientart_android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;

import com.evlador.library.app.LibraryInitializer;
import com.evlador.library.callback.ApiException;
import com.google.gson.JsonParseException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.exception.NetworkException;
import cn.cyrivo.ancientart_android.api.exception.UserLogoutException;
import rx.Observable;

/** Error mapping of errorHandler and the -106 token retry of retryHandler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxTransformersTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LibraryInitializer.getInstance().init(app);
    }

    /**
     * Calls the handler directly on the throwable and blocks for its first item. The mapped error
     * is thrown by the blocking call and caught by type. If the handler emitted a value instead of
     * an error, the helper fails with an AssertionError.
     */
    private static ApiException mapped(Throwable throwable) {
        try {
            RxTransformers.errorHandler().call(throwable).toBlocking().first();
        } catch (ApiException e) {
            return e;
        }
        throw new AssertionError("no error");
    }

    /**
     * The expected text is resolved from the resource id, so the check follows whatever the string
     * resources hold rather than a literal.
     */
    private void assertMapped(Throwable throwable, int code, int message) {
        ApiException e = mapped(throwable);
        assertEquals(code, e.code);
        assertEquals(app.getString(message), e.message);
    }

    @Test
    public void failuresMapToFixedCodes() {
        // Unknown host and JSON parse failures share 65800, while timeouts and refused connections
        // share 65796. Every other exception not listed here falls to 65792.
        assertMapped(new UnknownHostException(), 65800, R.string.network_connect_error);
        assertMapped(new JsonParseException("bad"), 65800, R.string.network_connect_error);
        assertMapped(new SocketTimeoutException(), 65796, R.string.network_connect_timeout);
        assertMapped(new ConnectException(), 65796, R.string.network_connect_timeout);
        assertMapped(new NetworkException(), 65793, R.string.no_network);
        assertMapped(new UserLogoutException(), 999999, R.string.user_logout);
        assertMapped(new IllegalStateException(), 65792, R.string.network_exception);
        ApiException server = new ApiException(30007, "余额不足");
        // An ApiException already holding a server code passes through as the same instance, not
        // rewrapped.
        assertSame(server, mapped(server));
    }

    @Test
    public void tokenErrorResubscribesOtherErrorsEndTheRetry() {
        AtomicInteger subscriptions = new AtomicInteger();
        // defer runs its factory on each subscription, so the counter records how often retryWhen
        // resubscribed. The first run fails with -106 and the second emits "ok".
        Observable<String> tokenExpiredOnce = Observable.defer(() -> subscriptions.incrementAndGet() == 1
                ? Observable.<String>error(new ApiException(-106, "token"))
                : Observable.just("ok"));
        assertEquals("ok", tokenExpiredOnce.retryWhen(RxTransformers.retryHandler()).toBlocking().single());
        // Two subscriptions means the original plus exactly one retry.
        assertEquals(2, subscriptions.get());

        AtomicInteger failed = new AtomicInteger();
        ApiException other = new ApiException(101, "price");
        try {
            // Any error other than -106 must end the sequence at once. The counter stays at 1, and
            // the very same exception instance reaches the caller.
            Observable.defer(() -> {
                failed.incrementAndGet();
                return Observable.<String>error(other);
            }).retryWhen(RxTransformers.retryHandler()).toBlocking().single();
            fail();
        } catch (ApiException e) {
            assertSame(other, e);
        }
        assertEquals(1, failed.get());
    }
}
