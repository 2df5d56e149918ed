/*
 * start fixes an end time on the elapsed-realtime clock and calls run directly. run disables the
 * button, shows the seconds left rounded up, and reposts itself on the main looper until time is
 * up, then restores the button. cancel only drops the pending run, leaving the button as it was.
 */
package cn.cyrivo.ancientart_android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;

/**
 * 短信验证码按钮倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复为“获取验证码”
 */
public class SmsCountDownTimer implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final TextView button;
    private final long millisInFuture;
    private final long countDownInterval;
    private long stopAt;
    private boolean running;

    public SmsCountDownTimer(Context context, TextView button, long millisInFuture, long countDownInterval) {
        this.context = context;
        this.button = button;
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /** 开始（或重新开始）倒计时 */
    public SmsCountDownTimer start() {
        // Removing the pending run first makes a restart replace the old chain instead of running
        // two.
        handler.removeCallbacks(this);
        stopAt = SystemClock.elapsedRealtime() + millisInFuture;
        running = true;
        run();
        return this;
    }

    /** 停止倒计时，按钮状态由调用方设置 */
    public void cancel() {
        handler.removeCallbacks(this);
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // Read from the clock on every run, so late posts do not slow the count.
        long left = stopAt - SystemClock.elapsedRealtime();
        if (left <= 0) {
            running = false;
            button.setClickable(true);
            button.setText(context.getString(R.string.register_getcode));
            return;
        }
        button.setClickable(false);
        // Rounded up: 59001 ms left shows 60, and 1 ms left shows 1.
        button.setText((left + 999) / 1000 + "秒后重新获取");
        // With an interval of 1000 and 300 ms left, the next run comes in 300 ms, at or after
        // stopAt, and restores the button.
        handler.postDelayed(this, Math.min(countDownInterval, left));
    }
}
