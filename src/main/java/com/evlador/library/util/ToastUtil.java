/*
 * Shows short or long toasts through one shared Toast, so a new message replaces the text on
 * screen instead of queueing another toast. Overloads without a Context use App.getContext(), and
 * resource ids are turned into strings first. cancelToast hides the shared toast and drops it, so
 * the next call builds a new one.
 */
package com.evlador.library.util;

import android.content.Context;
import android.widget.Toast;

import com.evlador.library.app.App;

public class ToastUtil {

    /**
     * The toast is built on the application context because this static field outlives any
     * Activity.
     */
    private static Toast toast = null;

    public static void showShort(String text) {
        showShort(App.getContext(), text);
    }

    public static void showShort(int id) {
        showShort(App.getContext(), App.getContext().getResources().getString(id));
    }

    public static void show(String text) {
        showShort(text);
    }

    public static void showShortRes(int id) {
        showShort(id);
    }

    public static void showShort(Context context, int id) {
        showShort(context, context.getResources().getString(id));
    }

    public static void showShort(Context context, String text) {
        try {
            // Null, empty or whitespace-only text shows nothing and leaves the current toast as it
            // is.
            if (text == null || text.trim().length() == 0) {
                return;
            }
            // The first call creates the toast. Later calls reuse it and reset both text and
            // duration, so short and long messages can share one object.
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so callers never see a toast failure.
            e.printStackTrace();
        }
    }

    public static void showLong(Context context, int id) {
        showLong(context, context.getResources().getString(id));
    }

    public static void showLong(Context context, String text) {
        try {
            if (text == null || text.trim().length() == 0) {
                return;
            }

            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
                toast.show();
            } else {
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            // Clearing the field makes the next show call create a fresh toast.
            toast = null;
        }
    }
}
