/*
 * Rejects inserted text that contains any character in the pattern's ranges, shows a short toast
 * and discards the whole inserted chunk.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.text.InputFilter;
import android.text.Spanned;

import com.evlador.library.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiInputFilter implements InputFilter {
    Pattern emojiPattern = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The matcher scans all of source rather than only start to end.
        Matcher emojiMatcher = emojiPattern.matcher(source);
        if (emojiMatcher.find()){
            ToastUtil.showShort("抱歉！此处暂不支持表情输入");
            // An empty string drops the whole insertion; the null below keeps the input unchanged,
            // as the InputFilter contract defines.
            return "";
        }
        return null;
    }
}
