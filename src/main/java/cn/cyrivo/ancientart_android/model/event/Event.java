package cn.cyrivo.ancientart_android.model.event;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Base of the EventBus events that carry one payload (an id, a response, a message or a label).
 */
public class Event extends BaseModel {

    public Object data;

    public Event(Object data) {
        this.data = data;
    }

}
