package com.evlador.library.app;

import android.app.Application;
import android.content.Context;

import com.evlador.library.util.NetworkUtil;

/**
 * Global access to the application and to the client values the app sends with its requests.
 * LibraryInitializer fills it from Application.onCreate.
 */
public class App {

    private static Application application;

    /**
     * Every caller sends these as the server's "phoneUUID" field (login, QQ/WeChat sign-up,
     * password recovery, token login), so all of them hold the device id.
     */
    public static String deviceId;
    public static String channel;
    public static String appType;
    public static String clientToken;
    public static String CLIENT_TYPE;
    public static String LOGIN_CHANNEL;

    /** versionName of the installed package, sent as the "appVersion" header. */
    public static String appVersion = "";

    static void init(Application app, String id, String version) {
        application = app;
        appVersion = version;
        deviceId = channel = appType = clientToken = CLIENT_TYPE = LOGIN_CHANNEL = id;
    }

    public static Application getInstance() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static String getResString(int resId) {
        return application.getString(resId);
    }

    public static boolean isNetworkConnected() {
        return NetworkUtil.isNetworkAvailable(application);
    }

    public static boolean isNetworkAvailable() {
        return isNetworkConnected();
    }
}
