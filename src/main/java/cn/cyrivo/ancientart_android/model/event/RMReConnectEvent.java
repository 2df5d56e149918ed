/*
 * Passes a fixed Chinese label to the Event constructor and carries nothing else.
 */
package cn.cyrivo.ancientart_android.model.event;

/**
 * 融云重连事件
 */

public class RMReConnectEvent extends Event {

    public RMReConnectEvent() {
        super("融云重连");
    }

}
