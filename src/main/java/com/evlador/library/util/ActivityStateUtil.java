package com.evlador.library.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ActivityStateUtil {

    /**
     * True when an activity of this class is at the root or top of one of the app's tasks.
     */
    public static boolean isActivityRunning(Context context, Class<?> cls) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if ((task.baseActivity != null && cls.getName().equals(task.baseActivity.getClassName()))
                    || (task.topActivity != null && cls.getName().equals(task.topActivity.getClassName()))) {
                return true;
            }
        }
        return false;
    }
}
