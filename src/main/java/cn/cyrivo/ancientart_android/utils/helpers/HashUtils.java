package cn.cyrivo.ancientart_android.utils.helpers;

import android.util.Base64;

import java.nio.charset.Charset;

import cn.cyrivo.ancientart_android.utils.NumberFormatUtils;

/**
 * Encoding of the sensitive values the app sends (amounts, prices, card numbers, codes, fund
 * passwords) and of the balance the backend returns.
 * <p>
 * The encoding is Base64 (no line breaks) of the value's UTF-8 text. It has to be reversible:
 * the backend must read every amount and price it is sent (a recharge credits the amount, an
 * entrust stores the price), and RsaUtils only holds a public key, for which no private key
 * exists, so nothing could decrypt RSA-encrypted values. The values travel as form fields, and
 * the backend reads them back with a standard Base64 decoder (and answers the balance the same
 * way, which decrypt reads).
 */
public class HashUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** 金额、价格、卡号、验证码：Base64(UTF-8 文本) */
    public static String hash(String value) {
        return Base64.encodeToString(value.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /** 资金密码、短信验证码：与 hash 相同的编码 */
    public static String encode(String value) {
        return hash(value);
    }

    /** 服务端返回的加密内容（如余额 JSON）：Base64 解码为 UTF-8 文本 */
    public static String decrypt(String value) {
        return new String(Base64.decode(value, Base64.DEFAULT), UTF_8);
    }

    /** 出价预览价：整数价格文本，"12000.00" -> "12000" */
    public static String format(String price) {
        return NumberFormatUtils.formatWholeNumber(price);
    }

    /** 最新出价：去掉多余的 0 的数字文本，"12000.50" -> "12000.5"；空值为 "0" */
    public static String formatPrice(String price) {
        return price == null || price.trim().isEmpty() ? "0" : NumberFormatUtils.toPlainNumber(price);
    }
}
