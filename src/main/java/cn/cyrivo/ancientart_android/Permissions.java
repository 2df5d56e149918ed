/*
 * Permission name strings for push services, grouped in a nested class so callers reference them
 * as PushPermission constants.
 */
package cn.cyrivo.ancientart_android;

public final class Permissions {

    public static final class PushPermission {
        public static final String MIPUSH_RECEIVE_PERMISSION = "cn.cyrivo.ancientart_android.permission.MIPUSH_RECEIVE";
        public static final String GETUI_SERVICE_PERMISSION = "getui.permission.GetuiService.cn.cloudtop.ancientart_android";
    }

}
