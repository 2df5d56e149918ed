/*
 * Stand-in for the old Umeng social SDK (not served): sign-in and share through QQ/WeChat/... The platforms'
 * apps and Umeng's servers are not part of this build, so an authorisation starts and is answered
 * as cancelled, platform info is answered as not authorised, and a share is answered as not made.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {
    /** Status answered by getPlatformInfo when the user has not authorised the platform. */
    public static final int ST_CODE_SDK_NO_OAUTH = -101;

    /** descriptor: the service's name; all services share one configuration. */
    UMSocialService(String descriptor) {
    }

    private String shareContent;
    private UMImage shareMedia;

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareMedia(UMImage media) {
        shareMedia = media;
    }

    /** The text and picture set above would go to the platform's app, which is not part of this build. */
    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(platform, ST_CODE_SDK_NO_OAUTH, null);
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        listener.onStart(platform);
        listener.onCancel(platform);
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
        listener.onStart();
        listener.onComplete(ST_CODE_SDK_NO_OAUTH, null);
    }
}
