/*
 * Stand-in for the old Umeng social SDK (not served): a platform's single-sign-on handler. Added to
 * the shared SocializeConfig, it is found again by its request code when the platform's app returns
 * an activity result.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {
    private final int requestCode;

    protected UMSsoHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    /**
     * Finishes a sign-in the platform's app returned from. The platforms' apps are not part of this
     * build and no sign-in is ever left running (UMSocialService answers at once), so there is
     * nothing to finish.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
