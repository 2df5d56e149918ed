/* Stand-in for RongCloud push 2.x (not served): the text and data of one push notification. */
package io.rong.push.notification;

public class PushNotificationMessage {
    private final String pushContent;
    private final String pushData;

    public PushNotificationMessage(String pushContent, String pushData) {
        this.pushContent = pushContent;
        this.pushData = pushData;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }
}
