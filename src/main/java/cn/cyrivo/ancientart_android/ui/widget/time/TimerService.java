/*
 * Provides a shared one-second tick on the main looper. Once started, the service posts tick,
 * which runs each registered Runnable and then reposts itself until the service is destroyed.
 * Registration is static, so views add tickers without binding.
 */
package cn.cyrivo.ancientart_android.ui.widget.time;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app's one-second clock: while it runs, every registered ticker runs once a second on the
 * main thread. Countdown views register while they count.
 */
public class TimerService extends Service {
    /**
     * The copy-on-write set lets a ticker unregister itself during the loop, and registering the
     * same Runnable twice keeps one entry.
     */
    private static final Set<Runnable> TICKERS = new CopyOnWriteArraySet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            for (Runnable ticker : TICKERS) {
                ticker.run();
            }
            // The delay counts from the end of each pass, so passes fall slightly more than a
            // second apart.
            handler.postDelayed(this, 1000);
        }
    };

    static void register(Runnable ticker) {
        TICKERS.add(ticker);
    }

    static void unregister(Runnable ticker) {
        TICKERS.remove(ticker);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
