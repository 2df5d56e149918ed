/*
 * Runs a countdown by handling messages on a Handler. start posts the first tick, and each handled
 * message measures the time left against a deadline on the SystemClock.elapsedRealtime clock. It
 * calls onTick and reschedules until that time runs out, then calls onFinish. cancel sets a flag
 * and drops pending messages. Both methods and the handler body lock the timer, so a cancel cannot
 * interleave with a tick.
 */
package cn.cyrivo.ancientart_android.ui.widget.counttime;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private boolean cancelled = false;
    public static final int MSG_TICK = 0;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        this.cancelled = true;
        this.handler.removeMessages(MSG_TICK);
    }

    public final synchronized void start() {
        this.cancelled = false;
        // A non-positive value finishes at once without posting any message.
        if (this.millisInFuture <= 0L) {
            this.onFinish();
            return;
        }

        this.handler.sendMessage(this.handler.obtainMessage(MSG_TICK));
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            synchronized(CountDownTimer.this) {
                if (!CountDownTimer.this.cancelled) {
                    // The constructor value serves as an end time on this clock; for example, a
                    // deadline of 10000 at time 7500 leaves 2500.
                    long millisLeft = CountDownTimer.this.millisInFuture - SystemClock.elapsedRealtime();
                    if (millisLeft <= 0L) {
                        CountDownTimer.this.onFinish();
                    } else if (millisLeft < CountDownTimer.this.countDownInterval) {
                        // With less than one interval left, no onTick is called; the next message
                        // arrives at the deadline and finishes.
                        this.sendMessageDelayed(this.obtainMessage(CountDownTimer.MSG_TICK), millisLeft);
                    } else {
                        long lastTickStart = SystemClock.elapsedRealtime();
                        CountDownTimer.this.onTick(millisLeft);

                        long delay;
                        // Subtracts the time spent in onTick. If onTick overran, whole intervals
                        // are added until the delay is non-negative; with interval 1000 and 2300
                        // spent, -1300 becomes 700.
                        for(delay = lastTickStart + CountDownTimer.this.countDownInterval - SystemClock.elapsedRealtime(); delay < 0L; delay += CountDownTimer.this.countDownInterval) {
                        }

                        this.sendMessageDelayed(this.obtainMessage(CountDownTimer.MSG_TICK), delay);
                    }
                }

            }
        }
    };
}
