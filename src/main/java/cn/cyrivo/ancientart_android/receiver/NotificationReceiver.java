/*
 * Pairs with toBundle: the notification PendingIntent built in GeTuiPushReceiver stores the whole
 * push under KEY_MESSAGE, and onReceive reads it back and lets the PushEntity's launch method
 * decide what to open.
 */
package cn.cyrivo.ancientart_android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.cyrivo.ancientart_android.model.PushEntity;
import cn.cyrivo.ancientart_android.model.PushResponse;

import com.evlador.library.util.Logger;

/**
 * 推送消息通知消息接收器
 */

public class NotificationReceiver extends BroadcastReceiver {
    private PushResponse<PushEntity> pushResponse;

    public static final String KEY_MESSAGE = "message";

    public static Bundle toBundle(PushResponse<PushEntity> entity) {
        Bundle b = new Bundle();
        b.putSerializable(KEY_MESSAGE, entity);
        return b;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle b = intent.getExtras();
        // The cast is unchecked because the Bundle keeps no generic type, so this relies on
        // toBundle having written the value under KEY_MESSAGE.
        pushResponse = (PushResponse<PushEntity>) b.getSerializable(KEY_MESSAGE);

        Logger.log(pushResponse.data.toString());

        pushResponse.data.launch(context, pushResponse);
    }


}
