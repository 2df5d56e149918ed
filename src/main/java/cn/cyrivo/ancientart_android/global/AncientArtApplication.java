package cn.cyrivo.ancientart_android.global;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import cn.cyrivo.ancientart_android.ui.widget.time.TimerService;

import com.evlador.library.app.LibraryInitializer;
import com.evlador.library.util.NetworkUtil;
import com.evlador.library.config.LibraryConfig;
import com.evlador.library.util.Logger;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import org.xutils.x;

import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;

public class AncientArtApplication extends Application {
    private static AncientArtApplication instance = null;

    private int screenWidth = 0;/*screen width, in pixel*/
    private int screenHeight = 0;/*screen height, in pixel*/
    private float screenDensity = 0.0f;/*the logical density of the display*/
    /**
     * To get the global context of the application.
     * <p>
     * When some class needs context as a parameter, but the caller is not any class that correspond to an element of {@link Context} and resides in "context tree",
     * we use this one to get the global context
     *
     * @return the application instance
     */
    public static AncientArtApplication getInstance() {
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onCreate() {
        super.onCreate();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();


        //初始化 xUtils
        x.Ext.init(this);
        x.Ext.setDebug(false);
        //getui
        PushManager.getInstance().initialize(AncientArtApplication.this);
        instance = this;
        AppConfig.appContext = this;
        // RongIM 只在主进程和 io.rong.push 进程中初始化
        if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext())) || "io.rong.push".equals(getProcessName(getApplicationContext()))) {
            RongPushClient.registerMiPush(this, "", "");
            RongIMClient.init(this);
        }
        MobclickAgent.setDebugMode(false);
        Bugly.init(this, "", false);
        LibraryInitializer.getInstance().init(this);
        Logger.init(false, "AncientArt");
        LibraryConfig.init("");
        NetworkUtil.getInstance().configure(1, 1004);
        //开启计时服务
        startService(new Intent(this, TimerService.class));
    }
    //关闭高版本字体放大影响
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config=res.getConfiguration();
        config.fontScale= 1.0f;
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }

    /**
     * Cache screen metrics parameters if not cached yet, and push the activity onto the activity stack.
     *
     * @param activity current foreground activity
     */
    public void cacheScreenMetrics(FragmentActivity activity) {
        if (screenDensity == 0.0f || screenWidth == 0 || screenHeight == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            screenDensity = dm.density;
        }
        ActivityStack.getInstance().push(activity);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        Beta.installTinker();
    }

    private String getProcessName(Context context) {
        int currentProcessId = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == currentProcessId) {
                return runningAppProcessInfo.processName;
            }
        }
        return null;
    }
}
