package com.evlador.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities by class with an optional Bundle of extras. The shorter names (start, open,
 * go, navigate, startWithArgs, startWithExtras) are the same calls as startActivity and
 * startActivityForResult.
 */
public class ActivityNavigator {

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    /**
     * A context that is not an Activity (receiver, application) gets FLAG_ACTIVITY_NEW_TASK, which
     * Android requires there.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle args) {
        startActivity(context, cls, args, context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The int is intent flags when started from a plain Context. */
    public static void startActivity(Context context, Class<?> cls, Bundle args, int flags) {
        Intent intent = new Intent(context, cls);
        if (args != null) {
            intent.putExtras(args);
        }
        if (flags != 0) {
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }

    /** The int is the request code when started from an Activity. */
    public static void startActivity(Activity activity, Class<?> cls, Bundle args, int requestCode) {
        startActivityForResult(activity, cls, args, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle args, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (args != null) {
            intent.putExtras(args);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void start(Context context, Class<?> cls, Bundle args) {
        startActivity(context, cls, args);
    }

    public static void start(Activity activity, Class<?> cls, Bundle args, int requestCode) {
        startActivityForResult(activity, cls, args, requestCode);
    }

    public static void startForResult(Activity activity, Class<?> cls, Bundle args, int requestCode) {
        startActivityForResult(activity, cls, args, requestCode);
    }

    public static void open(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void open(Context context, Class<?> cls, Bundle args) {
        startActivity(context, cls, args);
    }

    public static void go(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void go(Context context, Class<?> cls, Bundle args) {
        startActivity(context, cls, args);
    }

    public static void navigate(Context context, Class<?> cls, Bundle args) {
        startActivity(context, cls, args);
    }

    public static void navigate(Activity activity, Class<?> cls, Bundle args, int requestCode) {
        startActivityForResult(activity, cls, args, requestCode);
    }

    public static void startWithArgs(Context context, Class<?> cls, Bundle args) {
        startActivity(context, cls, args);
    }

    public static void startWithExtras(Context context, Class<?> cls, Bundle args) {
        startActivity(context, cls, args);
    }
}
