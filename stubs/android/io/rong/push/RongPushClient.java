/* Stand-in for RongCloud push 2.x (not served): vendor push channels are not rebuilt, so registering one has nothing to set up. */
package io.rong.push;

import android.content.Context;

public class RongPushClient {
    /** Xiaomi push is not available here; the IM connection is the only channel. */
    public static void registerMiPush(Context context, String miAppId, String miAppKey) {
    }
}
