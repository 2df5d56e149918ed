/*
 * Records the action string of each received broadcast intent in the instance field lastAction
 * before anything else in onReceive runs.
 */
package cn.cyrivo.ancientart_android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenBroadcastReceiver extends BroadcastReceiver {


    private String lastAction = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        lastAction = intent.getAction();
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
