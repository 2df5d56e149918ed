/*
 * Detects a navigation bar by comparing the display's full size with the size left to apps, and
 * reads the bar's height from the platform dimension resource.
 */
package cn.cyrivo.ancientart_android.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 虚拟导航栏
 */
public class NavigationBarUtils {

    /** 屏幕真实高度大于可用高度（或真实宽度大于可用宽度）时，有虚拟导航栏占位 */
    public static boolean hasNavigationBar(WindowManager windowManager) {
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        // Either dimension counts, so a bar at the side in landscape is found too.
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        // Gives 0 when the platform has no such dimension.
        return SystemBarTintManager.systemDimen(context, "navigation_bar_height");
    }
}
