/*
 * Flags text holding a phone number, a QQ or WeChat style handle, or a web address, using one
 * regex searched anywhere in the text.
 */
package cn.cyrivo.ancientart_android.utils;

import java.util.regex.Pattern;

/**
 * 字符串检查
 */
public class StringUtils {
    /** 聊天内容里的私人联系方式：手机号、QQ/微信号、网址 */
    private static final Pattern SENSITIVE = Pattern.compile(
            "1[3-9]\\d{9}|(?i)(qq|微信|wechat|weixin|vx)\\s*[:：号]?\\s*[\\w-]{5,}|(?i)(https?://|www\\.)");

    /**
     * null counts as not sensitive; "vx: abc_12" matches because the handle has five or more word
     * characters.
     */
    public static boolean isSensitive(String text) {
        return text != null && SENSITIVE.matcher(text).find();
    }
}
