/*
 * Feeds Gson-parsed responses through RxTransformers.responseFilter in a one-item Observable and
 * reads the result synchronously. A successful envelope must come back as the very same object,
 * with its payload fields intact. A nonzero errorCode must instead surface as an ApiException
 * carrying the server's code and message unchanged.
 */
package cn.cyrivo.ancientart_android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.evlador.library.callback.ApiException;
import com.google.gson.Gson;

import org.junit.Test;

import cn.cyrivo.ancientart_android.model.MillionPermissionResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckResponse;
import rx.Observable;

/** responseFilter: errorCode 0 (or absent) passes the response on, any other code fails with it. */
public class ResponseFilterTest {
    private final Gson gson = new Gson();

    /**
     * flatMap swaps the response for the filter's Observable, and single() blocks for exactly one
     * item, so an error from the filter is thrown at this call. An empty or multi-item result
     * would also fail here.
     */
    private <T extends RestResponse> T filter(T response) {
        return (T) Observable.just(response).flatMap(RxTransformers.responseFilter()).toBlocking().single();
    }

    @Test
    public void successfulResponsesPassUnchanged() {
        NewAuctionDetailCheckResponse check = gson.fromJson(
                "{\"code\":0,\"message\":\"操作成功\",\"data\":{\"code\":1,\"errCode\":3,\"message\":\"m\"}}",
                NewAuctionDetailCheckResponse.class);
        // assertSame shows the filter emits the original instance rather than a rebuilt response.
        assertSame(check, filter(check));
        assertEquals(3, check.getData().getErrCode());
        // The payload's own code/message do not clash with the envelope and reach the caller.
        MillionPermissionResponse permission = gson.fromJson("{\"errorCode\":0,\"code\":\"-1\",\"message\":\"认证\"}",
                MillionPermissionResponse.class);
        assertEquals("-1", filter(permission).getCode());
    }

    @Test
    public void failedResponseBecomesApiExceptionWithServerCodeAndMessage() {
        RestResponse response = gson.fromJson("{\"errorCode\":30007,\"errorMessage\":\"余额不足\"}", RestResponse.class);
        try {
            // fail() is reached only if the filter let the errorCode 30007 response through.
            filter(response);
            fail();
        } catch (ApiException e) {
            assertEquals(30007, e.code);
            assertEquals("余额不足", e.message);
        }
    }
}
