/*
 * Singleton header interceptor given to ServiceFactory.build in ApiClient.getService; it passes
 * each builder it receives to ApiClient.applyHeaders and returns that same builder with the added
 * headers.
 */
package cn.cyrivo.ancientart_android.api;

import com.evlador.library.http.client.ServiceFactory;

import okhttp3.Request;

final class HeaderProvider implements ServiceFactory.HeaderInterceptor {
    private static final HeaderProvider INSTANCE = new HeaderProvider();

    private HeaderProvider() {
    }

    public static ServiceFactory.HeaderInterceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public Request.Builder intercept(Request.Builder nativeRequestBuilder) {
        return ApiClient.applyHeaders(nativeRequestBuilder);
    }
}
