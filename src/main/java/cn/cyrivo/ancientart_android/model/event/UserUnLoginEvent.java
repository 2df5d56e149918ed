/*
 * Passes a fixed prompt asking the user to log in first to the Event constructor.
 */
package cn.cyrivo.ancientart_android.model.event;

/**
 * 用户未登录事件
 */

public class UserUnLoginEvent extends Event {

    public UserUnLoginEvent() {
        super("您尚未登录，请先登录！");
    }

}
