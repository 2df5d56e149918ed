/*
 * Hooks into RongCloud push notifications: arrivals keep the SDK's default display, while a click
 * only stores and logs the push content and data.
 */
package cn.cyrivo.ancientart_android.receiver;

import android.content.Context;

import com.evlador.library.util.Logger;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class PushNotificationReceiver extends PushMessageReceiver {


    private String pushContent = "";
    private String pushData = "";

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        // false 走默认消息处理；true，不进行默认处理，不会弹出常驻通知
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {

        // true，消息处理完不进行默认处理，不会跳转到默认页面；false，走默认消息处理，会跳转到默认页面
        pushContent = pushNotificationMessage.getPushContent();
        // Both fields hold only the latest click and are overwritten on each one.
        pushData = pushNotificationMessage.getPushData();
        Logger.log("PushNotificationReceiver：：content=" + pushData + ""
                + "   title=" + pushContent);
        return true;
    }

}
