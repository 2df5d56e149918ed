/*
 * Checks the mobile and Wi-Fi NetworkInfo on each connectivity broadcast. When neither is
 * connected and ActivityStack has a current activity, a disconnect toast is shown on the main
 * thread; a restored connection is only logged.
 */
package cn.cyrivo.ancientart_android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.cyrivo.ancientart_android.global.ActivityStack;

import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 监听网络变化
 */

public class NetConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 获取当前的连接对象
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo gprs = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);//GPRS
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // 如果当前网络都为不可用（无对应网络的设备上 NetworkInfo 为 null）
        if ((gprs == null || !gprs.isConnected()) && (wifi == null || !wifi.isConnected())) {
            Logger.log("网络断开了");

            if (ActivityStack.getInstance().currentActivity() == null)
                return;

            // just(null) emits one item; observeOn moves the subscriber to the Android main
            // thread, where the toast is shown, whatever thread ran onReceive.
            Observable.just(null).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NetConnectionChangeReceiver::showDisconnectedToast);

        } else {
            Logger.log("网络连接上了");

        }
    }

    /**
     * Accepts the emitted item only to fit the subscriber's method-reference signature; the value
     * is ignored.
     */
    static void showDisconnectedToast(Object o) {
        ToastUtil.showShort("网络断开了,请检查网络。");
    }

}
