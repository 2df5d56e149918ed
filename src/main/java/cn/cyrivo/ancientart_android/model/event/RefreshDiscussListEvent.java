package cn.cyrivo.ancientart_android.model.event;

import cn.cyrivo.ancientart_android.model.DiscussResponse;

/**
 * Carries a DiscussResponse by passing it to the Event constructor, adding no fields of its own.
 */
public class RefreshDiscussListEvent extends Event {

    public RefreshDiscussListEvent(DiscussResponse discussResponse) {
        super(discussResponse);
    }

}
