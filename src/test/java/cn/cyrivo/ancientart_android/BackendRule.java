package cn.cyrivo.ancientart_android;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.cyrivo.ancientart_android.api.ApiClient;
import cn.cyrivo.ancientart_android.global.AppConstants;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.utils.AppHelper;

/**
 * Starts the backend stand-in for one test and points the app at it through its own base-URL
 * setting (the "user_url" login preference, AppConstants.userUrl, ApiClient.resetService).
 */
public class BackendRule extends ExternalResource {
    public final Backend backend = new Backend();
    public String url;

    @Override
    protected void before() throws Exception {
        // the stored-member singleton would otherwise keep the previous test's Application and login
        java.lang.reflect.Field user = UserInfoXML.class.getDeclaredField("mPreferenceUtils");
        user.setAccessible(true);
        user.set(null, null);
        url = backend.start();
        AppHelper.saveLoginUrl(RuntimeEnvironment.getApplication(), url);
        AppConstants.userUrl = url;
        ApiClient.resetService(url);
    }

    @Override
    protected void after() {
        backend.stop();
    }
}
