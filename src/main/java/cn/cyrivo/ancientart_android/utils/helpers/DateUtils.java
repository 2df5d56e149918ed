/*
 * Formats millisecond timestamps in the device's default time zone, derives Chinese day labels and
 * greetings by comparing a timestamp's year, month and day strings with the current clock, and
 * shifts times by minutes, hours, days or raw milliseconds. It also builds random numeric or
 * letter codes with SecureRandom and checks for a SIM card or an installed package through Android
 * services. Every method is static, and each one that formats builds its own SimpleDateFormat per
 * call, so no formatter is shared between threads. The day checks call getDateParts and pick its
 * fields by position.
 */
package cn.cyrivo.ancientart_android.utils.helpers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Returns five zero-padded strings in fixed order: month, day, 24-hour HH:mm, 12-hour hour and
     * four-digit year. Callers read them by index (0 month, 1 day, 4 year), so reordering the adds
     * breaks getRelativeDayLabel and getDayGreeting. For example, a time of 15:07 gives "15:07" at
     * index 2 and "03" at index 3.
     */
    public static ArrayList<String> getDateParts(long timestamp) {

        ArrayList<String> list = new ArrayList<String>();

        Date date = new Date(timestamp);

        SimpleDateFormat formatM = new SimpleDateFormat("MM");
        SimpleDateFormat formatD = new SimpleDateFormat("dd");
        SimpleDateFormat formatMS = new SimpleDateFormat("HH:mm");
        SimpleDateFormat formatH = new SimpleDateFormat("hh");
        SimpleDateFormat formatY = new SimpleDateFormat("yyyy");

        String monthStr = formatM.format(date);
        String dayStr = formatD.format(date);
        String minutesStr = formatMS.format(date);
        String hourStr = formatH.format(date);
        String yearStr = formatY.format(date);

        list.add(monthStr);
        list.add(dayStr);
        list.add(minutesStr);
        list.add(hourStr);
        list.add(yearStr);

        return list;
    }

    public static String formatMonthDayTime(long timestamp) {
        Date date = new Date(timestamp);

        // The pattern puts a space before and after each of 月 and 日 and leaves one trailing space
        // after the minutes.
        SimpleDateFormat sdf = new SimpleDateFormat("MM 月 dd 日 HH:mm ");

        return sdf.format(date);

    }

    public static String formatDate(long timestamp) {
        Date date = new Date(timestamp);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(date);
    }

    /**
     * Reparses a "yyyy-MM-dd HH:mm:ss" string into the same shape as formatMonthDayTime; on a
     * ParseException the trace is printed and the empty starting value is returned.
     */
    public static String formatDateTimeString(String string) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM 月 dd 日 HH:mm ");


        String time = "";
        try {
            time = simpleDateFormat2.format(simpleDateFormat.parse(string));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Labels only timestamps in the current year and month. Equal day strings give 今日, a day
     * number one greater gives 明日, one less gives 昨日, and anything else gives "". A neighbouring
     * day across a month boundary, such as today the 31st and a target on the 1st of the next
     * month, fails the month check and also gives "".
     */
    public static String getRelativeDayLabel(long timestamp) {
        long current = System.currentTimeMillis();
        Date date = new Date(current);

        SimpleDateFormat formatY = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatM = new SimpleDateFormat("MM");
        SimpleDateFormat formatD = new SimpleDateFormat("dd");

        if (formatY.format(date).equals(getDateParts(timestamp).get(4))
                && formatM.format(date).equals(getDateParts(timestamp).get(0))) {

            // 同一天 显示今日
            if (getDateParts(timestamp).get(1).equals(formatD.format(date))) {
                return "今日";
                // 明天
            } else if (new Integer(formatD.format(date)) + 1 == new Integer(getDateParts(timestamp).get(1))) {

                return "明日";
                // 昨天
            } else if (new Integer(formatD.format(date)) - 1 == new Integer(getDateParts(timestamp).get(1))) {

                return "昨日";
            } else {
                return "";
            }

        }

        return "";

    }

    // 在当日或者第二天9点以前有效
    public static boolean isWithinDayWindow(long timestamp) {

        long current = System.currentTimeMillis();
        // Day numbers count whole days since the epoch in the local time zone, like the hours
        // below.
        long currentDay = (current + TimeZone.getDefault().getOffset(current)) / 1000 / 60 / 60 / 24;
        long targetDay = (timestamp + TimeZone.getDefault().getOffset(timestamp)) / 1000 / 60 / 60 / 24;

        // 当前时间和截止时间分别以小时取整
        SimpleDateFormat f = new SimpleDateFormat("HH");
        // Both hours use the 24-hour clock. left counts the whole hours from the target's hour to
        // midnight; a target at 20:45 gives target 20 and left 4.
        Integer target = new Integer(f.format(timestamp));
        Integer now = new Integer(f.format(current));

        int left = 24 - target;
        // More than one local day after the target always returns false. Otherwise (same day, next
        // day or a future target) the result is true while fewer than left whole hours have
        // passed, and after that only while the current hour is before 9. Example: target 20:45
        // and now 07:00 next day gives 10 elapsed hours, not under 4, but hour 7 is under 9, so
        // true; at 10:00 it is false.
        if (currentDay - targetDay > 1) {
            return false;
        } else if (currentDay - targetDay <= 1) {
            if ((current - timestamp) / 1000 / 60 / 60 < left) {
                return true;
            } else {
                // 第二天 9点前有效
                if (now < 9) {
                    return true;
                } else {
                    return false;
                }
            }

        }
        return false;
    }

    // 今日，不见不散
    // 昨日，精彩回顾
    // 1月1日，敬请期待
    public static String getDayGreeting(long timestamp) {

        long current = System.currentTimeMillis();
        Date date = new Date(current);

        SimpleDateFormat formatY = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatM = new SimpleDateFormat("MM");
        SimpleDateFormat formatD = new SimpleDateFormat("dd");

        // Only the year gates the branches. A timestamp in another year, whether past or future,
        // always gets the 往日盛典 text.
        if (formatY.format(date).equals(getDateParts(timestamp).get(4))) {

            // 同一天 显示今日
            if (getDateParts(timestamp).get(1).equals(formatD.format(date))
                    && getDateParts(timestamp).get(0).equals(formatM.format(date))) {
                return "今日，不见不散";
                // 未来时间
            } else if (current < timestamp) {
                return getDateParts(timestamp).get(0) + "月" + getDateParts(timestamp).get(1) + "日，敬请期待";
                // 中间天的昨日
            } else if (formatM.format(date).equals(getDateParts(timestamp).get(0))
                    && new Integer(formatD.format(date)) - 1 == new Integer(getDateParts(timestamp).get(1))) {

                return "昨日，精彩回顾";
                // 其他过去的日期
            } else {
                return getDateParts(timestamp).get(0) + "月" + getDateParts(timestamp).get(1) + "日，往日盛典";
            }

        } else {
            return getDateParts(timestamp).get(0) + "月" + getDateParts(timestamp).get(1) + "日，往日盛典";

        }

    }

    // type: 1 分钟, 2 小时, 3 天, 4 直接加减毫秒数
    public static long shiftTime(long time, int type, long amount, boolean forward) {

        // Types 1 to 3 call Calendar.set with a field value that may leave its range; the default
        // lenient Calendar carries it into higher fields. Minute 50 plus 20 becomes minute 10 of
        // the next hour, and day 30 plus 5 in a 31-day month becomes day 4 of the next month. Type
        // 4 returns before the Calendar is used, and any other type returns time unchanged.
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTimeInMillis(time);

        if (4 == type) {
            if (forward) {
                time += amount;
            } else {
                time -= amount;
            }
            return time;
        } else if (1 == type) {
            if (forward) {
                currentDate.set(Calendar.MINUTE, currentDate.get(Calendar.MINUTE) + (int) amount);
            } else {
                currentDate.set(Calendar.MINUTE, currentDate.get(Calendar.MINUTE) - (int) amount);
            }
        } else if (2 == type) {
            if (forward) {
                currentDate.set(Calendar.HOUR, currentDate.get(Calendar.HOUR) + (int) amount);
            } else {
                currentDate.set(Calendar.HOUR, currentDate.get(Calendar.HOUR) - (int) amount);
            }
        } else if (3 == type) {
            if (forward) {
                currentDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH) + (int) amount);
            } else {
                currentDate.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH) - (int) amount);
            }
        }

        time = currentDate.getTimeInMillis();
        return time;
    }


    /**
     * Type 1 gives a count-digit number, type 2 gives lowercase letters, and any other type draws
     * each character independently from lowercase letters and digits.
     */
    public static String generateRandomCode(int count, int type) {
        String code = "";
        if (1 == type) {
            int number = 0;
            // For count 4, start_code is 1000 and end_code is 10000. nextInt draws from 0 to 9999
            // and the loop redraws until the value is at least 1000, so the code always has
            // exactly four digits. With count 0, start_code truncates to 0, the loop never runs
            // and the code is "0".
            int start_code = (int) Math.pow(10, count - 1);
            int end_code = (int) Math.pow(10, count);
            Random r = new SecureRandom();
            // 重新生成直到位数足够
            for (; number < start_code; ) {
                number = r.nextInt(end_code);
            }
            code += number;
        } else {

            // 取随机产生的认证码
            String sources = "";
            if (2 == type) {
                sources = "abcdefghijklmnopqrstuvwxyz";
            } else {
                sources = "abcdefghijklmnopqrstuvwxyz0123456789";
            }
            Random rand = new SecureRandom();
            StringBuffer flag = new StringBuffer();
            for (int j = 0; j < count; j++) {
                flag.append(sources.charAt(rand.nextInt(sources.length())));
            }
            code = flag.toString();
        }

        return code;
    }


    /**
     * The days value goes through shiftTime type 4, so it is added as a count of milliseconds. The
     * result is 13:00:00 on the shifted day, or on the next day if the shifted time is already at
     * or past 13:00. A shifted time of 09:30 gives 13:00 the same day, and 14:00 gives 13:00 the
     * next day. The millisecond field is not cleared, so it carries over from the shifted time.
     */
    public static long getNextAfternoonTime(Date date, long days) {

        long afterTime = shiftTime(date.getTime(), 4, days, true);
        Date afterDate = new Date(afterTime);
        Calendar ca = Calendar.getInstance();    //得到日历
        ca.setTime(afterDate);//把时间赋给日历
        int currentHour = ca.get(Calendar.HOUR_OF_DAY);
        ca.set(Calendar.HOUR_OF_DAY, 13);    //设置为13小时
        ca.set(Calendar.MINUTE, 0);       //分
        ca.set(Calendar.SECOND, 0);       //秒
        if (currentHour >= 13) {
            ca.set(Calendar.DATE, ca.get(Calendar.DATE) + 1);//大于等于13点取第二天
        }

        return ca.getTime().getTime();      //结果
    }

    // 是否存在sim 卡
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String IMSI = telephonyManager.getSubscriberId();
        System.out.println("取出IMSI" + IMSI);
        // A null or empty subscriber ID is taken to mean there is no SIM card.
        if (IMSI == null || IMSI.length() <= 0) {
            return false;
        } else {
            return true;
        }
    }


    // 判断应用是否已安装
    public static boolean isPackageInstalled(Context context, String packageName) {

        // Returns true exactly when getPackageInfo finds the package. A NameNotFoundException is
        // printed and leaves pi null, which gives false. The lookup is serialised across callers
        // by locking on the DateUtils class.
        PackageInfo pi = null;
        try {
            synchronized (DateUtils.class) {
                PackageManager pm = context.getPackageManager();
                pi = pm.getPackageInfo(packageName, 0);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi != null) {
            return true;
        }
        return false;
    }

    /** Same check for a millisecond timestamp. */
    public static boolean isToday(long timestamp) {
        // Formats the timestamp as yyyy-MM-dd in the default zone and reuses the string comparison
        // below.
        return isToday(formatDate(timestamp));
    }

    /**
     * Only an exact zero-padded "yyyy-MM-dd" string matches. Other layouts, such as an unpadded
     * month or a trailing time, return false, and a null input throws NullPointerException at
     * equals.
     */
    public static boolean isToday(String time) {


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date date = new Date(System.currentTimeMillis());
        String today = simpleDateFormat.format(date);

        if (time.equals(today)) {
            return true;
        } else {
            return false;
        }
    }


}
