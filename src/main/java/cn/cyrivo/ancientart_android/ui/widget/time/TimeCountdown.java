package cn.cyrivo.ancientart_android.ui.widget.time;

import cn.cyrivo.ancientart_android.ui.widget.counttime.CountDownTextView;

/**
 * Countdown text and listener of the TimerService countdowns.
 */
public class TimeCountdown {

    /**
     * A negative format shows the whole seconds left, counted up ("59秒" until a full 59 s have
     * passed); any other is a CountDownTextView.TIME_SHOW_* format.
     */
    public static String format(long remainMillis, int format) {
        if (format < 0) {
            return (remainMillis + 999) / 1000 + "秒";
        }
        return CountDownTextView.formatTime(remainMillis, format);
    }

    public interface OnCountdownListener {
        void onTick(int status, long remainTime);

        void onFinish(int status);
    }
}
