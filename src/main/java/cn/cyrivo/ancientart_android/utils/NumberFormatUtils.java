/*
 * Every public method trims and parses with BigDecimal. A failed parse returns the input itself,
 * with null as "". Patterned formats use US symbols, so the separators are "," and "." on any
 * device locale, and they round half up.
 */
package cn.cyrivo.ancientart_android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额显示格式。入参是服务端给的数字文本；不是数字的文本原样返回（null 返回 ""）。
 */
public class NumberFormatUtils {

    /** 12000.0 -> "12000"，12000.5 -> "12000.5"，不用科学计数法 */
    public static String doubleToPlainString(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 rather than its full
        // binary expansion.
        return plain(BigDecimal.valueOf(value));
    }

    /** "1.2E+4" -> "12000"，"12000.50" -> "12000.5" */
    public static String toPlainNumber(String value) {
        BigDecimal number = parse(value);
        return number == null ? text(value) : plain(number);
    }

    /** 整数，不分组："12000.6" -> "12001" */
    public static String formatWholeNumber(String value) {
        BigDecimal number = parse(value);
        // Half up at scale 0: "2.5" gives "3" and "-2.5" gives "-3".
        return number == null ? text(value) : number.setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** 整数，千位分组："12000" -> "12,000" */
    public static String formatWholeCurrency(String value) {
        return format(value, "#,##0");
    }

    /** 两位小数，千位分组："12000" -> "12,000.00" */
    public static String formatCurrency(String value) {
        return format(value, "#,##0.00");
    }

    /** 两位小数，不分组（余额等）："12000.5" -> "12000.50" */
    public static String formatDecimalCurrency(String value) {
        return format(value, "0.00");
    }

    /** 带人民币符号的整数价格："12000" -> "¥12,000" */
    public static String formatPrice(String value) {
        // Checking the parse first keeps "¥" off text that is not a number.
        return parse(value) == null ? text(value) : "¥" + formatWholeCurrency(value);
    }

    private static String format(String value, String pattern) {
        BigDecimal number = parse(value);
        if (number == null) {
            return text(value);
        }
        // With "#,##0.00", 1234.565 becomes "1,234.57".
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }

    private static BigDecimal parse(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String plain(BigDecimal number) {
        // Zero is returned as "0" directly, so "0.00" and 0E+3 print the same.
        return number.signum() == 0 ? "0" : number.stripTrailingZeros().toPlainString();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
