/*
 * Watches connectivity changes and reports a single connected or disconnected flag to a listener
 * supplied by the caller. startNetworkMonitor stores the listener and registers a new
 * ReceiverNetworkStatus for CONNECTIVITY_ACTION on the given context. Each broadcast makes the
 * receiver query mobile and Wi-Fi state and pass the result to the listener. stopNetworkMonitor
 * unregisters the stored receiver, so it must follow startNetworkMonitor on the same context.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;

import com.evlador.library.util.Logger;

/**
 * 监听网络状态改变
 */
public class ProviderNetwork {
	private Button button;
	/**
	 * Only the most recent receiver is kept, so each start needs its own stop before the next
	 * start.
	 */
	private ReceiverNetworkStatus networkReceiver;
	private NetworkStateListener stateListener;

	/**
	 * 开始监听网络
	 * 
	 * @param context
	 *            上下文
	 * @param stateListener
	 *            网络状态连接状态监听器
	 */
	public void startNetworkMonitor(Context context,
			NetworkStateListener stateListener) {
		this.stateListener = stateListener;

		networkReceiver = new ReceiverNetworkStatus();
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		filter.setPriority(Integer.MAX_VALUE); // 设置优先级，最高
		context.registerReceiver(networkReceiver, filter);
	}

	/**
	 * 停止监听
	 * 
	 * @param context
	 *            上下文
	 */
	public void stopNetworkMonitor(Context context) {
		// unregisterReceiver throws IllegalArgumentException if this receiver is not registered on
		// the context, for example when stop runs before start or twice.
		context.unregisterReceiver(networkReceiver);
	}

	public class ReceiverNetworkStatus extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobNetInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiNetInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			// devices without a mobile or wifi radio return no NetworkInfo for it
			boolean mobConnected = mobNetInfo != null && mobNetInfo.isConnected();
			boolean wifiConnected = wifiNetInfo != null && wifiNetInfo.isConnected();

			// For example, with Wi-Fi connected and mobile not, the listener gets true. It gets
			// false only when both are missing or disconnected.
			if (!mobConnected && !wifiConnected) {
				// unconnect network
				Logger.log("网络断开了");
				// The listener used here is whichever one the last startNetworkMonitor call
				// stored.
				stateListener.onNetworkStateChanged(false);
			} else {
				// connect network
				stateListener.onNetworkStateChanged(true);
				Logger.log("网络连接上了");
			}
		}

	}

	/** 网络状态连接状态监听器 */
	public interface NetworkStateListener {

		/** 网络状态连接发生变化时触发 */
		public void onNetworkStateChanged(boolean isNetworkConnected);

	}
}
