/*
 * Runs a CountDownTimer and mirrors it on the text and a listener. Configure with the setters,
 * then call start. Each start cancels the running timer and builds a new one from the current
 * timeInFuture with a 1000 ms interval. Each tick optionally writes formatTime of the time left
 * and passes that time to onTick; the finish writes the zero time and calls onFinish. Detaching
 * from the window cancels the timer, and formatTime is static and usable on its own.
 */
package cn.cyrivo.ancientart_android.ui.widget.counttime;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * TextView counting down to a deadline on the SystemClock.elapsedRealtime() clock, once a
 * second. With auto display on, it shows the time left in the chosen format.
 */
public class CountDownTextView extends TextView {
    /** "1天02:03:04" */
    public static final int TIME_SHOW_D_H_M_S = 10;
    /** "26:03:04", days counted into the hours */
    public static final int TIME_SHOW_H_M_S = 20;
    /** "1563:04", hours counted into the minutes */
    public static final int TIME_SHOW_M_S = 30;
    /** "93784", all in seconds */
    public static final int TIME_SHOW_S = 40;

    /**
     * Passed unchanged to the timer on each start; setting it does not affect a timer already
     * running.
     */
    private long timeInFuture;
    private boolean autoDisplayText;
    /**
     * Read at every tick, as is autoDisplayText, so changing either while counting takes effect on
     * the next tick.
     */
    private int timeFormat = TIME_SHOW_H_M_S;
    private OnCountDownListener listener;
    private CountDownTimer timer;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeInFuture(long timeInFuture) {
        this.timeInFuture = timeInFuture;
    }

    public void setAutoDisplayText(boolean autoDisplayText) {
        this.autoDisplayText = autoDisplayText;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Only one timer runs per view; a second start restarts the countdown instead of adding a
        // second stream of ticks.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(timeInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (autoDisplayText) {
                    setText(formatTime(millisUntilFinished, timeFormat));
                }
                if (listener != null) {
                    listener.onTick(CountDownTextView.this, millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (autoDisplayText) {
                    // Writes the text for zero time left, so the display ends on the format's zero
                    // value.
                    setText(formatTime(0, timeFormat));
                }
                if (listener != null) {
                    listener.onFinish(CountDownTextView.this);
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks once the view leaves the window, so no further text or listener calls
        // come for a detached view.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The time left in one of the TIME_SHOW_* formats; an unknown format shows hours, minutes
     * and seconds.
     */
    public static String formatTime(long millis, int format) {
        DurationUnit unit = DurationUnit.MILLISECONDS;
        long days = unit.toDays(millis), hours = unit.toHours(millis);
        long minutes = unit.toMinutes(millis), seconds = unit.toSeconds(millis);
        switch (format) {
            case TIME_SHOW_D_H_M_S:
                // Locale.US keeps the digits ASCII whatever the device locale.
                return String.format(Locale.US, "%d天%02d:%02d:%02d", days, hours, minutes, seconds);
            case TIME_SHOW_M_S:
                return String.format(Locale.US, "%02d:%02d", (days * 24 + hours) * 60 + minutes, seconds);
            case TIME_SHOW_S:
                // Whole seconds, truncated: 93784999 ms gives "93784".
                return String.valueOf(millis / 1000);
            default:
                // Days are folded in as days × 24 + hours, just as the M_S case folds hours into
                // minutes, so only the leading field can grow past its usual range.
                return String.format(Locale.US, "%02d:%02d:%02d", days * 24 + hours, minutes, seconds);
        }
    }

    public interface OnCountDownListener {
        void onTick(CountDownTextView countDownTextView, long millisLeft);

        void onFinish(CountDownTextView countDownTextView);
    }
}
