package cn.cyrivo.ancientart_android.ui.widget.ad;

import android.content.Context;
import android.os.Handler;

/**
 * The main thread rotation operation is entrusted to handler
 */
public class WheelHandler extends Handler {

	Context context;
	/**
	 * Handler() binds to the creating thread's Looper, so create it on the main thread.
	 */
	public WheelHandler(Context _context) {
		context = _context;
	}
}
