/*
 * Checks the static text formatters of both countdown views against one fixed duration. Each
 * format folds the units it does not show into its leading field.
 */
package cn.cyrivo.ancientart_android.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.cyrivo.ancientart_android.ui.widget.counttime.CountDownTextView;
import cn.cyrivo.ancientart_android.ui.widget.time.TimeCountdown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The time-left texts of the countdown views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownFormatTest {
    /** 1 day, 2 h, 3 min, 4 s. */
    private static final long LEFT = ((24 + 2) * 3600 + 3 * 60 + 4) * 1000L;

    @Test
    public void eachFormatCountsTheLargerUnitsIntoItsFirstField() {
        assertEquals("1天02:03:04", CountDownTextView.formatTime(LEFT, CountDownTextView.TIME_SHOW_D_H_M_S));
        assertEquals("26:03:04", CountDownTextView.formatTime(LEFT, CountDownTextView.TIME_SHOW_H_M_S));
        // 1563 minutes is 26 × 60 + 3, and the seconds-only text below is 93784 = 26 × 3600 + 3 ×
        // 60 + 4.
        assertEquals("1563:04", CountDownTextView.formatTime(LEFT, CountDownTextView.TIME_SHOW_M_S));
        assertEquals("93784", CountDownTextView.formatTime(LEFT, CountDownTextView.TIME_SHOW_S));
        // An unknown format code such as 99 is expected to fall back to hours, minutes and
        // seconds.
        assertEquals("26:03:04", CountDownTextView.formatTime(LEFT, 99));
        assertEquals("00:00:00", CountDownTextView.formatTime(0, CountDownTextView.TIME_SHOW_H_M_S));
    }

    @Test
    public void timerTextShowsSecondsRoundedUpOrAFormat() {
        // With a negative format the text is whole seconds rounded up: 58001 ms gives 59 and even
        // 1 ms gives 1, so a nonzero remainder is never shown as 0.
        assertEquals("59秒", TimeCountdown.format(59_000, -1));
        assertEquals("59秒", TimeCountdown.format(58_001, -1));
        assertEquals("1秒", TimeCountdown.format(1, -1));
        assertEquals("03:04", TimeCountdown.format(184_000, CountDownTextView.TIME_SHOW_M_S));
    }
}
