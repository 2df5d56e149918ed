/*
 * Keeps the app's activities in a static list in push order, and treats the last entry as the
 * foreground one. getInstance creates the singleton and, whenever the list is null, a fresh empty
 * list. finishAll sets the list to null, so push must go through getInstance again afterwards.
 * isAppTop is separate: it asks ActivityManager whether the top running task belongs to this
 * package.
 */
package cn.cyrivo.ancientart_android.global;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.evlador.library.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Container of App foreground activities.
 */
public class ActivityStack {

    private static ActivityStack instance;
    private static List<Activity> activities;
    private static final String TAG = "ActivityManager";

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        if (activities == null) {
            activities = new ArrayList<Activity>();
        }

        return instance;
    }

    /**
     * 判断当前任务栈顶 Activity 是否属于本应用
     */
    protected static boolean isAppTop(Activity context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appProcesses = activityManager
                .getRunningTasks(1);
        // getRunningTasks(1) gives at most the top task; an empty result counts as not on top.
        if (appProcesses.size() > 0) {
            Logger.log(appProcesses.get(0).topActivity.getPackageName() + "");
            if (context.getPackageName().equals(appProcesses.get(0).topActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * To get the current foreground activity;
     *
     * @return the top activity in the activity stack
     */
    public Activity currentActivity() {
        // Returns null when the list is missing (after finishAll) or empty.
        if (activities == null || activities.size() == 0) {
            return null;
        }

        Activity activity = activities.get(activities.size() - 1);

        return activity;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    /**
     * Finish all activities that are not root activity(最底层的Activity) in the activity stack.
     */
    public void finishAllExceptRoot() {
        // Starts at index 1, so the first pushed activity survives; the others are finished but
        // stay in the list.
        for (int i = 1; i < activities.size(); i++) {
            activities.get(i).finish();
        }
    }

    /**
     * Finish all activities that are not top activity(最上层的Activity) in the activity stack.
     */
    public void finishAllExceptTop() {
        // Each pass finishes and removes the current first entry: with 4 entries there are 3
        // passes, which leave only the former last one.
        int topIndex = activities.size() - 1;
        for (int i = 0; i < topIndex; i++) {
            activities.get(0).finish();
            activities.remove(0);
        }
    }

    /**
     * 结束所有Activity .
     */
    public void finishAll() {
        // After finishing every entry, the list is cleared and dropped; getInstance builds a new
        // one on its next call.
        if (activities.size() > 0) {
            for (Activity activity : activities) {
                activity.finish();
            }
            activities.clear();
            activities = null;
        }
    }
}
