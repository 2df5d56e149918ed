package com.evlador.library.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Called once from Application.onCreate: hands the application to App and works out the device
 * id and app version.
 */
public class LibraryInitializer {

    private static final LibraryInitializer INSTANCE = new LibraryInitializer();

    public static LibraryInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        String version = "";
        try {
            version = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        App.init(application, deviceId(application), version == null ? "" : version);
    }

    /**
     * ANDROID_ID; where the device gives none, a random id kept in the library's preferences so
     * it stays the same across starts.
     */
    private static String deviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("library_device", Context.MODE_PRIVATE);
        id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
