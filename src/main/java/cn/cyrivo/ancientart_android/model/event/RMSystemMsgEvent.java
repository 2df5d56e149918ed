package cn.cyrivo.ancientart_android.model.event;

import io.rong.imlib.model.Message;

/**
 * Wraps a RongCloud IM Message by handing it to the Event constructor.
 */
public class RMSystemMsgEvent extends Event {

    public RMSystemMsgEvent(Message message) {
        super(message);
    }

}
