/*
 * Lazily builds and caches one ApiService from ServiceFactory with HeaderProvider attached, and
 * HeaderProvider calls applyHeaders to add the platform, device and version headers. resetService
 * sets a new base URL and drops the cached service, so the next getService call rebuilds it.
 */
package cn.cyrivo.ancientart_android.api;

import cn.cyrivo.ancientart_android.utils.AppHelper;

import com.evlador.library.app.App;
import com.evlador.library.http.client.ServiceFactory;

import okhttp3.Request;

public class ApiClient {
    private static volatile ApiService service;

    public static ApiService getService() {
        if (service == null) {
            synchronized (ApiClient.class) {
                // The second null check, taken under the lock, stops two threads that both saw
                // null from building two services; volatile makes the finished service visible to
                // the unlocked first check.
                if (service == null) {
                    service = ServiceFactory.build(HeaderProvider.getInstance()).create(ApiService.class);
                }
            }
        }

        return service;
    }

    static Request.Builder applyHeaders(Request.Builder myReqBuilder) {
        return addHeaders(myReqBuilder);
    }

    public static void resetService(String baseUrl) {
        ServiceFactory.setBaseUrl(baseUrl);

        service = null;
    }

    private static Request.Builder addHeaders(Request.Builder okReqBuilder) {
        okReqBuilder.addHeader("platform", "android");
        okReqBuilder.addHeader("type", AppHelper.getPhoneModel());
        okReqBuilder.addHeader("sysVersion", AppHelper.getSystemVersion());
        okReqBuilder.addHeader("appVersion", App.appVersion);

        return okReqBuilder;
    }
}
