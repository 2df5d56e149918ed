/*
 * init fills a list and a code-point map with one Emoji per code point in two fixed ranges,
 * finding each drawable by name. The other methods walk strings code point by code point against
 * that map. Until init runs the map is empty: containsEmoji finds nothing, isEmoji's scan finds
 * nothing, and parseEmoji returns plain text.
 */
package cn.cyrivo.ancientart_android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.Emoji;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统表情：U+1F600–U+1F64F（表情脸）和 U+1F440–U+1F479（人物、手势），共 138 个，
 * 正好是表情面板 6 页 × 23 个。每个表情的图片是 drawable/emoji_<十六进制码点>（如 emoji_1f600），
 * 没有这张图时用占位图 utils_emoji_face。
 */
public class EmojiUtils {
    /** 码点 -> 表情 */
    public static Map<Integer, Emoji> emojiMap = new HashMap<>();
    /**
     * Kept in range order, 0x1F600 to 0x1F64F first and then 0x1F440 to 0x1F479.
     */
    private static final List<Emoji> emojiList = new ArrayList<>();
    /**
     * The application context, so the static field does not hold an activity.
     */
    private static Context appContext;

    public static void init(Context context) {
        // A second call returns here because the first one filled the list.
        if (!emojiList.isEmpty()) {
            return;
        }
        appContext = context.getApplicationContext();
        addRange(0x1F600, 0x1F64F);
        addRange(0x1F440, 0x1F479);
    }

    private static void addRange(int first, int last) {
        Resources resources = appContext.getResources();
        for (int code = first; code <= last; code++) {
            // 0x1F600 looks up "emoji_1f600"; getIdentifier gives 0 when no such drawable exists,
            // and the placeholder is used.
            int res = resources.getIdentifier("emoji_" + Integer.toHexString(code), "drawable", appContext.getPackageName());
            Emoji emoji = new Emoji(code, res != 0 ? res : R.drawable.utils_emoji_face);
            emojiList.add(emoji);
            emojiMap.put(code, emoji);
        }
    }

    public static List<Emoji> getEmojiList() {
        return emojiList;
    }

    public static boolean containsEmoji(String text) {
        // Stepping by charCount reads a surrogate pair as one code point; every code point in both
        // ranges lies above U+FFFF and takes two chars.
        for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
            if (emojiMap.containsKey(text.codePointAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** 整段内容只是表情：一个自定义表情（如“[开心]”），或全部由系统表情组成 */
    public static boolean isEmoji(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // A custom emoji is recognised by a non-zero resource from AppHelper.emojiToResource
        // before the code-point scan.
        if (AppHelper.emojiToResource(text) != 0) {
            return true;
        }
        // Every code point must be in the map, so one ordinary character makes the whole text
        // fail.
        for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
            if (!emojiMap.containsKey(text.codePointAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** 把文本中的系统表情换成表情图片 */
    public static SpannableString parseEmoji(String text) {
        SpannableString spannable = new SpannableString(text);
        if (appContext == null) {
            return spannable;
        }
        // 20 dp in pixels: at density 3 that is 60 px.
        int size = (int) (20 * appContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
            int code = text.codePointAt(i);
            Emoji emoji = emojiMap.get(code);
            if (emoji != null) {
                Drawable drawable = appContext.getResources().getDrawable(emoji.getRes());
                drawable.setBounds(0, 0, size, size);
                // The span covers both chars of the pair, so the image replaces the whole emoji.
                spannable.setSpan(new ImageSpan(drawable), i, i + Character.charCount(code), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
