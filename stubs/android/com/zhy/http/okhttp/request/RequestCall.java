/* Stand-in for okhttputils 2.6.2 (com.zhy.http.okhttp, not served): runs a request in the background and reports to the callback on the main thread. */
package com.zhy.http.okhttp.request;

import java.io.IOException;
import java.util.concurrent.Executor;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    /**
     * Always 0 in this stub; in okhttputils the id is set through the request builder's id() and
     * is passed back to each callback.
     */
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        final Executor main = OkHttpUtils.getInstance().getDelivery();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.execute(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is " + response.code());
                    }
                    Object result = callback.parseNetworkResponse(response, id);
                    main.execute(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    main.execute(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
