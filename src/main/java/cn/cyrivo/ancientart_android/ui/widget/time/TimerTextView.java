/*
 * startCountdown stores an end time on the elapsed-realtime clock, shows the first text at once,
 * starts TimerService and registers ticker. Each tick recomputes the remainder from that clock, so
 * delayed ticks catch up rather than lag. Detaching unregisters the ticker but leaves counting
 * set, so reattaching resumes the countdown.
 */
package cn.cyrivo.ancientart_android.ui.widget.time;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView showing a countdown driven by TimerService: the time left followed by a text while
 * it counts, the "time over" text when it ends. The listener hears each tick and the end, with
 * the status the countdown was started with.
 */
public class TimerTextView extends TextView {
    /**
     * One Runnable instance, so register and unregister refer to the same set entry.
     */
    private final Runnable ticker = this::tick;
    private String timeOver = "";
    private String text = "";
    private long endTime;
    private int status;
    private int format;
    private boolean counting;
    private TimeCountdown.OnCountdownListener listener;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeOver(String timeOver) {
        this.timeOver = timeOver;
    }

    public void setOnCountdownListener(TimeCountdown.OnCountdownListener listener) {
        this.listener = listener;
    }

    /**
     * @param format see TimeCountdown.format
     */
    public void startCountdown(long millis, String text, int status, int format) {
        // elapsedRealtime does not jump when the wall clock is changed.
        this.endTime = SystemClock.elapsedRealtime() + millis;
        this.text = text;
        this.status = status;
        this.format = format;
        this.counting = true;
        setText(TimeCountdown.format(millis, format) + text);
        // When the service already runs, starting it again does not create a second one.
        getContext().startService(new Intent(getContext(), TimerService.class));
        // Calling startCountdown again restarts with the new end time while the set still holds
        // the ticker once.
        TimerService.register(ticker);
    }

    private void tick() {
        long remain = endTime - SystemClock.elapsedRealtime();
        // At zero or below, the countdown stops, shows timeOver and reports onFinish once, because
        // the ticker is removed first.
        if (remain <= 0) {
            counting = false;
            TimerService.unregister(ticker);
            setText(timeOver);
            if (listener != null) {
                listener.onFinish(status);
            }
        } else {
            setText(TimeCountdown.format(remain, format) + text);
            if (listener != null) {
                listener.onTick(status, remain);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (counting) {
            getContext().startService(new Intent(getContext(), TimerService.class));
            TimerService.register(ticker);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        TimerService.unregister(ticker);
        super.onDetachedFromWindow();
    }
}
