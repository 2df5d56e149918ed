/*
 * Encodes a bitmap as PNG bytes for WeChat sharing and can recycle it afterwards.
 */
package cn.cyrivo.ancientart_android.utils.weixin;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用的图片数据
 */
public class WeixinHttpUtil {

    /** 图片压缩为 PNG 字节；needRecycle 为 true 时随后回收该 Bitmap */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens after compress has written the bytes; the caller must not use the
            // bitmap afterwards.
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
