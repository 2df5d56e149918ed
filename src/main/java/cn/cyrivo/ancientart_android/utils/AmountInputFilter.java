/*
 * Rebuilds the text as it would read after the edit and rejects the whole edit unless it is digits
 * with at most one point and two decimals.
 */
package cn.cyrivo.ancientart_android.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只接受数字和一个小数点，小数点后最多两位；不合规的输入被丢弃
 */
public class AmountInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // For "12.3" with "45" typed at the end, "12.345" fails and "" inserts nothing. Empty text
        // matches, so clearing the field is allowed.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
    }
}
