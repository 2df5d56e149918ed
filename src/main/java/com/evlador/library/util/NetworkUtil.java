package com.evlador.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check and the two error codes the library gives out itself: NO_DATA for an empty
 * page and ERROR for a failure that carried no code. The app sets both through configure.
 */
public class NetworkUtil {

    public static int NO_DATA = 1;
    public static int ERROR = 1004;

    private static final NetworkUtil INSTANCE = new NetworkUtil();

    public static NetworkUtil getInstance() {
        return INSTANCE;
    }

    public void configure(int noDataCode, int errorCode) {
        NO_DATA = noDataCode;
        ERROR = errorCode;
    }

    public boolean isNoData(int code) {
        return code == NO_DATA;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
