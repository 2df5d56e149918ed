/*
 * Lets a component take an Activity on attach and release it on detach.
 */
package cn.cyrivo.ancientart_android.base;

import android.app.Activity;

public interface ActivityAware {

    void attach(Activity activity);

    void detach();
}
