/* Stand-in for the old Umeng social SDK (not served): WeChat sign-in/share handler. */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
    public static final int REQUEST_CODE = 10086;

    public UMWXHandler(Context context, String appId, String appSecret) {
        super(REQUEST_CODE);
    }
}
