/*
 * Stand-in for RongCloud IMLib 2.x (not served): the body of a message. A type is named by its
 * @MessageTag; encode() gives the bytes that travel, and the receiving side rebuilds the content
 * through the registered class's (byte[]) constructor.
 */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The user info as the "user" member of an encoded content, or null when there is none. */
    protected JSONObject getJSONUserInfo() throws JSONException {
        if (userInfo == null) {
            return null;
        }
        JSONObject user = new JSONObject();
        user.put("id", userInfo.getUserId());
        user.put("name", userInfo.getName());
        if (userInfo.getPortraitUri() != null) {
            user.put("portrait", userInfo.getPortraitUri().toString());
        }
        return user;
    }

    /** Reads back what getJSONUserInfo wrote. */
    protected UserInfo parseJsonToUserInfo(JSONObject user) {
        String portrait = user.optString("portrait", null);
        return new UserInfo(user.optString("id", null), user.optString("name", null),
                portrait == null ? null : Uri.parse(portrait));
    }
}
