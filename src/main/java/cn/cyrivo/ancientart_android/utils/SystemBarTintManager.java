/*
 * The constructor reads the window's flags once and adds a hidden, bar-sized View to the decor
 * view for each system bar set translucent. The setters then show, hide or colour those views.
 * Each setter checks for null, so calls for a bar that was not added, or on Android before KitKat,
 * do nothing. systemDimen also serves NavigationBarUtils for the platform bar heights.
 */
package cn.cyrivo.ancientart_android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 透明状态栏/导航栏着色：在窗口的 DecorView 上、系统栏所在的位置各放一个着色 View。
 * 只有窗口已设为透明状态栏（FLAG_TRANSLUCENT_STATUS）或透明导航栏时对应的着色才生效，
 * 所以要在 setTranslucentStatus 之后创建。着色 View 默认隐藏，由 set*TintEnabled 打开。
 */
public class SystemBarTintManager {
    private View statusBarView;
    private View navigationBarView;

    public SystemBarTintManager(Activity activity) {
        // Before KitKat both views stay null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        ViewGroup decor = (ViewGroup) window.getDecorView();
        // Flags are read only here, so flags set after construction add no bars.
        int flags = window.getAttributes().flags;
        if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            // FrameLayout params fit the decor view, which is a FrameLayout; the view sits at the
            // top with the status bar's height.
            statusBarView = addBar(activity, decor, systemDimen(activity, "status_bar_height"), Gravity.TOP);
        }
        int navigationBarHeight = NavigationBarUtils.getNavigationBarHeight(activity);
        // A height of 0 means the platform gives no navigation bar dimension, so no view is added.
        if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0 && navigationBarHeight > 0) {
            navigationBarView = addBar(activity, decor, navigationBarHeight, Gravity.BOTTOM);
        }
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        if (statusBarView != null) {
            statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        if (navigationBarView != null) {
            navigationBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /** 状态栏和导航栏使用同一颜色 */
    public void setTintResource(int resId) {
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(resId);
        }
        if (navigationBarView != null) {
            navigationBarView.setBackgroundResource(resId);
        }
    }

    public void setStatusBarTintResource(int resId) {
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(resId);
        }
    }

    public void setStatusBarDrawable(Drawable drawable) {
        if (statusBarView != null) {
            statusBarView.setBackgroundDrawable(drawable);
        }
    }

    private static View addBar(Context context, ViewGroup decor, int height, int gravity) {
        View bar = new View(context);
        // Full width and fixed height, pinned to the top or bottom edge by gravity.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = gravity;
        bar.setLayoutParams(params);
        // Hidden until set*TintEnabled(true) shows it.
        bar.setVisibility(View.GONE);
        decor.addView(bar);
        return bar;
    }

    static int systemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        // getIdentifier gives 0 for an unknown name in the "android" package, and the height is
        // then 0 px.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
