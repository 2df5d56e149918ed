/*
 * Holds app-wide state and fixed values in static fields of one class, so any code can read or
 * write them without an instance. The non-final fields, such as the context and activity
 * references, screen size, pending counters, retry limit and the ACTION_ strings, are shared by
 * every caller, and the last write wins. The final primitive and String constants are compile-time
 * values that get copied into the code that uses them.
 */
package cn.cyrivo.ancientart_android.global;

import android.app.Activity;
import android.content.Context;

import cn.cyrivo.ancientart_android.R;

/**
 * 全局变量类，配置常用字符常量
 *
 */

public class AppConfig {
    /** 程序上下文 */
    public static Context appContext = null;
    /** The activity that last made itself current (set by LoginActivity) */
    public static Activity currentActivity = null;
    /** 屏幕宽高，LaunchActivity 启动时写入 */
    public static int screenWidth = 0;
    /**
     * Stays 0 until something writes it, so any size worked out from it before then is 0 (for
     * example, screenHeight / 2 gives 0).
     */
    public static int screenHeight = 0;
    /** 倒计时最长秒数 */
    public static int maxCountdownSeconds = 60;
    /** 是否调试模式 */
    public static boolean isDebug = true;

    /**
     * This is the package name with no trailing dot, so a full class name is this value plus "."
     * plus the simple class name.
     */
    public static final String ACTIVITY_PACKAGE = "cn.cyrivo.ancientart_android.ui.activity";

    public static final int MODE_FIRST = 1; //第一种模式
    public static final int MODE_SECOND = 2; //第二种模式

    public static final String INTENT_FLAG_KEY = "intent flag"; //标识Intent的Key
    public static final String USER_INFO_KEY = "USER_INFO"; //User信息
    public static final String JUMP_ID_KEY = "jump_id";
    /**
     * Request-code values run from 11 to 52 with gaps, and each name carries its own value, so a
     * handler that matches codes compares the ints, not the names.
     */
    public static final int REQUEST_CODE_11 = 11;
    public static final int REQUEST_CODE_12 = 12;
    public static final int REQUEST_CODE_13 = 13;
    public static final int REQUEST_CODE_14 = 14;
    public static final int REQUEST_CODE_15 = 15;
    public static final int REQUEST_CODE_16 = 16;
    public static final int REQUEST_CODE_20 = 20;
    public static final int REQUEST_CODE_21 = 21;
    public static final int REQUEST_CODE_24 = 24;
    public static final int REQUEST_CODE_26 = 26;
    public static final int REQUEST_CODE_27 = 27;
    public static final int REQUEST_CODE_28 = 28;
    public static final int REQUEST_CODE_29 = 29;
    public static final int REQUEST_CODE_31 = 31;
    public static final int REQUEST_CODE_33 = 33;
    public static final int REQUEST_CODE_35 = 35;
    public static final int REQUEST_CODE_36 = 36;
    public static final int REQUEST_CODE_37 = 37;
    public static final int REQUEST_CODE_44 = 44;
    public static final int REQUEST_CODE_45 = 45;
    public static final int REQUEST_CODE_46 = 46;
    public static final int REQUEST_CODE_47 = 47;
    public static final int REQUEST_CODE_48 = 48;
    public static final int REQUEST_CODE_49 = 49;
    public static final int REQUEST_CODE_50 = 50;
    public static final int REQUEST_CODE_51 = 51;
    public static final int REQUEST_CODE_52 = 52;
    public static final int REQUEST_CODE_52_ALT = 52;

    /**
     * Item types run from 0 to 3 in a row, four values in all.
     */
    public static final int ITEM_TYPE_0 = 0;
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;

    /**
     * These are plain mutable counters that start at 0 and have no reset here, so they keep their
     * values for the life of the process.
     */
    public static int pendingCount = 0;
    public static int pendingTotal = 0;

    public static final int MODE_DEFAULT = 0;

    public static final String UMENG_SHARE_PACKAGE = "com.umeng.share";

    /**
     * MODE_ALT has the same value as MODE_FIRST (1), so the two can only be told apart by the
     * context in which they are read.
     */
    public static final int MODE_ALT = 1;

    public static final int SORT_DEFAULT = 0;

    public static final int CODE_MINUS_8 = -8;
    public static final int CODE_MINUS_3 = -3;
    public static final int CODE_MINUS_9 = -9;
    public static final int CODE_MINUS_11 = -11;

    public static final int TAB_HOME = 0;
    public static final int TAB_CONCERN = 1;
    public static final int TAB_MSG = 2;

    /**
     * The values 4, 8 and 16 are distinct single bits, so they combine with | and test with &. For
     * example, FLAG_4 | FLAG_16 = 20, and (20 & FLAG_8) == 0.
     */
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;

    public static final int COUNT_7 = 7;
    public static final int COUNT_6 = 6;
    public static final int COUNT_5 = 5;

    /**
     * The values 1, 2 and 4 are single bits, so all three together make 7.
     */
    public static final int SELECT_ONE = 1;
    public static final int SELECT_TWO = 2;
    public static final int SELECT_FOUR = 4;

    public static final int LOAD_NONE = 0;
    public static final int LOAD_FIRST = 1;
    public static final int LOAD_SECOND = 2;

    /**
     * These are user-visible labels written as string literals, so they are not taken from
     * localized resources.
     */
    public static final String TODAY = "今日";
    public static final String YESTERDAY = "昨日";
    public static final String TOMORROW = "明日";

    /**
     * Holds colour resource IDs, not ARGB values, so each needs resolving through a Resources
     * lookup. Cycling through the six entries with index i % AD_BG_COLORS.length maps i = 7 to
     * index 1.
     */
    public static final int[] AD_BG_COLORS =
            new int[]{R.color.ad_bg_1, R.color.ad_bg_2, R.color.ad_bg_9, R.color.ad_bg_16, R.color.ad_bg_17, R.color.ad_bg_18};

    /**
     * This field is not final, so it can be changed at runtime; its default is 5.
     */
    public static int MAX_RETRY_COUNT = 5;

    /**
     * The broadcast action strings must match character for character between sender and receiver,
     * and because they are not final, changing one affects only code that reads it afterwards.
     */
    public static String ACTION_BALANCE_UPDATE = "RECEIVER.ACTION.BALANCE";
    public static String ACTION_VIP_UPDATE= "RECEIVER.ACTION.VIP";
    public static String ACTION_PAY_STATE= "RECEIVER.PAY.STATE";
    public static String ACTION_WXPAY_FINISHED= "RECEIVER.WXPAY.FINISHED";

}
