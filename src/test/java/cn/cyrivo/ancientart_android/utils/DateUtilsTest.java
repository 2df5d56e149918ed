/*
 * Exercises the date helpers for today checks from text and millis, day labels and greetings,
 * formatting, calendar field shifting, the next 13:00, and random codes. Timestamps are built
 * through the default Calendar, so the expected field values are local times.
 */
package cn.cyrivo.ancientart_android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.cyrivo.ancientart_android.utils.helpers.DateUtils;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilsTest {
    /**
     * One day in milliseconds, used to step back from now.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * The month argument is 1-based and turned into Calendar's 0-based month. clear() zeroes
     * seconds and milliseconds so results compare exactly, e.g. at(2020, 3, 4, 15, 6) is
     * 15:06:00.000 on 4 March 2020.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void todayIsRecognisedFromTextOrTimestamp() {
        long now = System.currentTimeMillis();
        assertTrue(DateUtils.isToday(DateUtils.formatDate(now)));
        assertTrue(DateUtils.isToday(now));
        // Going back 48 hours can never land on today's date, so this holds at any hour of the
        // run.
        assertFalse(DateUtils.isToday(now - 2 * DAY));
        assertFalse(DateUtils.isToday("2000-01-01"));
    }

    @Test
    public void labelsAndGreetingsForToday() {
        long now = System.currentTimeMillis();
        assertEquals("今日", DateUtils.getRelativeDayLabel(now));
        assertEquals("今日，不见不散", DateUtils.getDayGreeting(now));
        // A day far in the past gets an empty label but still a greeting carrying its month and
        // day.
        assertEquals("", DateUtils.getRelativeDayLabel(at(2000, 1, 1, 12, 0)));
        assertEquals("01月01日，往日盛典", DateUtils.getDayGreeting(at(2000, 1, 1, 12, 0)));
    }

    @Test
    public void formatsFromTimestampAndText() {
        assertEquals("2020-03-04", DateUtils.formatDate(at(2020, 3, 4, 15, 6)));
        assertEquals("03 月 04 日 15:06 ", DateUtils.formatMonthDayTime(at(2020, 3, 4, 15, 6)));
        // For 14:05 the fourth entry is expected to be "02", the hour on a 12-hour clock with two
        // digits.
        assertEquals("02", DateUtils.getDateParts(at(2020, 3, 4, 14, 5)).get(3));
        // Unparseable text is expected to give an empty string. Text shaped as yyyy-MM-dd HH:mm:ss
        // gives the same label as formatMonthDayTime for that moment.
        assertEquals("", DateUtils.formatDateTimeString("not a date"));
        assertEquals("03 月 04 日 15:06 ", DateUtils.formatDateTimeString("2020-03-04 15:06:00"));
    }

    @Test
    public void shiftTimeByTypeRollsCalendarFields() {
        long t = at(2020, 3, 4, 10, 50);
        // The type codes as these cases pin them: 1 shifts minutes, 2 hours, 3 days and 4 raw
        // milliseconds. Any other type returns the time unchanged, and the boolean chooses adding
        // or subtracting. For example, 10:50 plus 20 minutes rolls into 11:10.
        assertEquals(at(2020, 3, 4, 11, 10), DateUtils.shiftTime(t, 1, 20, true));
        assertEquals(at(2020, 3, 4, 8, 50), DateUtils.shiftTime(t, 2, 2, false));
        assertEquals(at(2020, 3, 6, 10, 50), DateUtils.shiftTime(t, 3, 2, true));
        assertEquals(t + 5, DateUtils.shiftTime(t, 4, 5, true));
        assertEquals(t, DateUtils.shiftTime(t, 9, 5, true));
    }

    @Test
    public void nextAfternoonIsOneOClockTodayOrTomorrow() {
        // 12:59 still gets 13:00 the same day, while exactly 13:00 moves to 13:00 the next day, so
        // the boundary itself counts as passed.
        assertEquals(at(2020, 3, 4, 13, 0), DateUtils.getNextAfternoonTime(new java.util.Date(at(2020, 3, 4, 12, 59)), 0));
        assertEquals(at(2020, 3, 5, 13, 0), DateUtils.getNextAfternoonTime(new java.util.Date(at(2020, 3, 4, 13, 0)), 0));
    }

    @Test
    public void randomCodesFollowTheirType() {
        // Type 1 is digits with no leading zero, type 2 lowercase letters, type 3 lowercase
        // letters and digits.
        assertTrue(DateUtils.generateRandomCode(6, 1).matches("[1-9]\\d{5}"));
        assertTrue(DateUtils.generateRandomCode(8, 2).matches("[a-z]{8}"));
        assertTrue(DateUtils.generateRandomCode(8, 3).matches("[a-z0-9]{8}"));
    }
}
