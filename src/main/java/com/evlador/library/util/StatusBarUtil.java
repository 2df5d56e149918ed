package com.evlador.library.util;

import android.content.Context;

public class StatusBarUtil {

    /** Height of the system status bar in px, 0 where the platform gives none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
