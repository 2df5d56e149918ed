package com.evlador.library.util;

import android.util.Log;

/**
 * Logcat wrapper. Debug, info and plain log lines are written only while debugging is on (see
 * init); errors are always written. Messages may be any object and are logged with String.valueOf.
 */
public class Logger {

    private static boolean debug = true;
    private static String tag = "Logger";

    public static void init(boolean isDebug, String defaultTag) {
        debug = isDebug;
        tag = defaultTag;
    }

    public static void log(Object msg) {
        logWithTag(tag, msg);
    }

    public static void log(String customTag, Object msg) {
        logWithTag(customTag, msg);
    }

    public static void logWithTag(String customTag, Object msg) {
        if (debug) {
            Log.d(customTag, String.valueOf(msg));
        }
    }

    public static void debug(Object msg) {
        logWithTag(tag, msg);
    }

    public static void debug(String customTag, Object msg) {
        logWithTag(customTag, msg);
    }

    public static void print(Object msg) {
        logWithTag(tag, msg);
    }

    public static void info(Object msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void error(Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(Object msg) {
        error(msg);
    }
}
