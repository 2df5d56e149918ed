/*
 * Parsed order message: type, text and the order id as a long, which is 0 when the key is missing.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Order message content.
 */
public class MsgWith1IdBean extends BaseModel {
    private String msgType;
    private String content;
    private long orderId;

    public String getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public long getOrderId() {
        return orderId;
    }
}
