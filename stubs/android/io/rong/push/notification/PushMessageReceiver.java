/*
 * Stand-in for RongCloud push 2.x (not served): receives push notification broadcasts. The intent
 * carries the string extras "pushContent" and "pushData"; the action MESSAGE_CLICKED reports a tap,
 * any other action an arrival.
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = new PushNotificationMessage(
                intent.getStringExtra("pushContent"), intent.getStringExtra("pushData"));
        if (MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, message);
        } else {
            onNotificationMessageArrived(context, message);
        }
    }

    /** Returns true when the app handled it and no default notification is wanted. */
    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    /** Returns true when the app handled the tap and the default page should not open. */
    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
