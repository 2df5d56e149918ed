/*
 * Check methods return the message to show, or "" when the input is valid, so callers test for an
 * empty result. isValidCardNumber instead returns a boolean after removing whitespace and running
 * the Luhn sum.
 */
package cn.cyrivo.ancientart_android.utils;

import android.text.TextUtils;

/**
 * 输入校验：check* 方法返回错误提示，校验通过时返回 ""
 */
public class ValidatorUtils {

    public static String checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "请输入手机号";
        }
        // Exactly 11 digits starting with 1.
        return mobile.matches("1\\d{10}") ? "" : "请输入正确的手机号";
    }

    /** 推荐人手机号（为空时由调用方处理） */
    public static String checkReferrerMobile(String mobile) {
        // null fails here; empty text fails the pattern as well.
        return mobile != null && mobile.matches("1\\d{10}") ? "" : "推荐人手机号格式不正确";
    }

    /** 登录密码：6-16 位 */
    public static String checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return "请输入密码";
        }
        // Length counts UTF-16 chars, so a 16-char password passes and a 17-char one fails.
        return password.length() < 6 || password.length() > 16 ? "密码长度为6-16位" : "";
    }

    public static String checkPasswordPair(String password, String confirmation) {
        if (TextUtils.isEmpty(confirmation)) {
            return "请再次输入密码";
        }
        // Emptiness is checked before the comparison, so an empty confirmation gets its own
        // message.
        return confirmation.equals(password) ? "" : "两次密码输入不一致，请重新输入！";
    }

    /** 支付密码：6 位数字 */
    public static String checkSixDigitPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return "请输入支付密码";
        }
        return password.matches("\\d{6}") ? "" : "支付密码为6位数字";
    }

    public static String checkSixDigitPasswordConfirm(String password, String confirmation) {
        if (TextUtils.isEmpty(confirmation)) {
            return "请再次输入支付密码";
        }
        return confirmation.equals(password) ? "" : "两次输入的支付密码不一致";
    }

    /** 银行卡号：12-19 位数字（可含空格），并通过 Luhn 校验 */
    public static boolean isValidCardNumber(String cardNumber) {
        // "4111 1111 1111 1111" becomes 16 digits, which is within 12 to 19.
        String digits = cardNumber.replaceAll("\\s", "");
        if (!digits.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            // From the rightmost digit, every second digit is doubled, minus 9 when over 9.
            // "4111111111111111" sums to 30, so it is valid.
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
