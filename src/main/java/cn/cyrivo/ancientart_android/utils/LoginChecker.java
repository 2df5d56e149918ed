/*
 * Treats the user as logged in exactly when the stored token is non-empty; null and "" both mean
 * logged out.
 */
package cn.cyrivo.ancientart_android.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.cyrivo.ancientart_android.global.UserInfoXML;

/**
 * 登录状态检查：登录成功后 UserInfoXML 里存有 token，退出登录时 token 被清空
 */
public class LoginChecker {

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(UserInfoXML.getInstance(context).getToken());
    }
}
