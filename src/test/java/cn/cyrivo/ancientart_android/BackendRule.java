package cn.cyrivo.ancientart_android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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

    /** Idles the main looper while background work (Rx, HTTP) goes on, up to 10 s; true once done. */
    public static boolean waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            idle();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
