/*
 * Handles push broadcasts keyed by the integer "action" extra. A payload action is parsed with
 * Gson into PushResponse<PushEntity>; by its type, either a home-page refresh is posted to
 * EventBus or a system notification is built whose tap goes to NotificationReceiver with the whole
 * push in its extras. A client-id action stores the id and binds the member id as the push alias.
 * The static notificationId counter gives each notification its own id and PendingIntent request
 * code.
 */
package cn.cyrivo.ancientart_android.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.PushEntity;
import cn.cyrivo.ancientart_android.model.PushResponse;
import cn.cyrivo.ancientart_android.model.RongMessage;
import cn.cyrivo.ancientart_android.model.event.RefreshCollectionDetailEvent;
import cn.cyrivo.ancientart_android.model.event.RefreshHomePageEvent;
import cn.cyrivo.ancientart_android.ui.MainActivity;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;

import com.evlador.library.util.ActivityUtil;
import com.evlador.library.util.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;

public class GeTuiPushReceiver extends BroadcastReceiver {

    /**
     * Static so the count outlives any one receiver instance; it starts at 1 and is incremented
     * after each notify, so the second notification uses id 2 and request code 2.
     */
    private static int notificationId = 1;

    private UserInfoXML userInfo;

    /**
     * The alias is the member id in decimal text, e.g. 1024 becomes "1024", handed to
     * PushManager.bindAlias.
     */
    public static void bindAlias2(Context context, long alias) {
        String aliasStr = Long.toString(alias);
        if (!TextUtils.isEmpty(aliasStr)) {
            PushManager.getInstance().bindAlias(context, aliasStr);
        }
    }

    public static void unbindAlias(Context context, long alias) {
        String aliasStr = Long.toString(alias);
        if (!TextUtils.isEmpty(aliasStr)) {
            PushManager.getInstance().unBindAlias(context, aliasStr, false);
        }
    }
    private final int typeZero = 0;
    private final int typeOne= 1;
    private final int typeTwo = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Refreshed on every broadcast before the switch, because the client-id case writes into
        // it.
        userInfo = UserInfoXML.getInstance(context);

        // The intent must carry extras; bundle.getInt returns 0 when "action" is missing, which
        // reaches the default branch.
        Bundle bundle = intent.getExtras();

        Logger.log("onReceive() action=" + bundle.getInt("action"));
        Logger.log("TestGeTui", ""+ bundle.getInt("action"));
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                // A missing payload skips all handling; the bytes are decoded with the platform
                // default charset, which is UTF-8 on Android.
                if (payload != null) {
                    String data = new String(payload);

                    Logger.log("data=" + data);

                    // Any exception while parsing or dispatching, such as malformed JSON, ends
                    // handling of this payload with no notification and no event.
                    try {

                        Gson gson = new Gson();
                        /**
                         * 数据解析
                         */
                        PushResponse<PushEntity> pushResponse = gson.fromJson(data, new TypeToken<PushResponse<PushEntity>>() {
                        }.getType());

                        /**
                         * 当处于竞拍详情的时候前台通知 刷新详情页
                         * 当处于竞拍列表的时候前台通知 刷新竞拍列表
                         * 当系统后台的时候推送通知 ，
                         * 点击推送通知调用处理方法
                         */
                        if (pushResponse.getType() == 5 &&
                                ActivityUtil.isForeground(context, CollectionDetailActivity.class)) {
                            // Type 5 with CollectionDetailActivity in front shows a notification,
                            // and showPushNotification then also posts
                            // RefreshCollectionDetailEvent for that collection.
                            showPushNotification(context, pushResponse);
                        } else if (pushResponse.getType() == 6 &&
                                ActivityUtil.isForeground(context, MainActivity.class) ||
                                pushResponse.getType() == 7) {
                            // && binds tighter than ||, so type 7 refreshes the home page whether
                            // or not MainActivity is in front, while type 6 does so only when it
                            // is; a type 6 push in the background falls to the final branch and
                            // becomes a notification.
                            EventBus.getDefault().post(new RefreshHomePageEvent(1, true));
                        } else if(pushResponse.getType()==9){
                            showPushNotification(context, pushResponse);
                        } else{
                            // Every remaining case, including type 5 or 6 when their activity is
                            // not in front, becomes a notification.
                            showPushNotification(context, pushResponse);
                        }


                    } catch (Exception e) {
                    }
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");

                Logger.log("clientid=" + cid);
                // The client id is saved first, then the alias is bound with the stored member id.
                userInfo.setGetuiCid(cid);
                bindAlias2(context, userInfo.getMemberId());

                break;

            default:
                break;
        }
    }

    /**
     * Used by showPushNotification to parse the msg text nested inside the push entity.
     */
    private Gson gson = new Gson();

    private void showPushNotification(Context context, PushResponse<PushEntity> pushResponse) {
        PushEntity entity = pushResponse.data;

        RongMessage msg = null;
        // entity.msg is tried as RongMessage JSON; if parsing throws, msg stays null and the raw
        // msg text becomes the notification body instead.
        try {
            msg = gson.fromJson(entity.msg, RongMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String showMsg = msg == null ? entity.msg : msg.getMsg();

        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtras(NotificationReceiver.toBundle(pushResponse));
        // The request code equals notificationId, so each notification keeps its own
        // PendingIntent; with a shared code the intents would match and FLAG_UPDATE_CURRENT would
        // overwrite the older notification's extras with the newest push.
        PendingIntent pending = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat
                .Builder(context)
                .setTicker(context.getString(R.string.app_name))
                .setSmallIcon(R.drawable.app_logo_small)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo))
                .setAutoCancel(true)
                .setContentTitle(entity.title)
                .setContentText(showMsg)
                .setContentIntent(pending)
                .build();

        // Sound and vibration are added after build() by editing the Notification fields directly.
        notification = applyRingerMode(context, notification);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        manager.notify(notificationId, notification);

        /**
         * 当处于竞拍详情的时候前台通知 刷新详情页
         */
        if (pushResponse.getType() == 5 &&
                ActivityUtil.isForeground(context, CollectionDetailActivity.class)) {
            // Repeats the caller's type 5 foreground test, so only that case sends the detail
            // refresh along with the notification.
            EventBus.getDefault().post(new RefreshCollectionDetailEvent(pushResponse.data.getCollectionId()));
        }
        notificationId++;
    }

    /**
     * Silent mode adds neither sound nor vibration; vibrate mode uses the pattern wait 0 ms,
     * vibrate 100, pause 200, vibrate 300; normal mode adds the default sound.
     */
    private Notification applyRingerMode(Context context, Notification notification) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int ringerMode = audioManager.getRingerMode();

        // 判断是否为震动
        if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.vibrate = new long[]{0, 100, 200, 300};
        }

        // 判断是否为声音
        if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        return notification;
    }
}
