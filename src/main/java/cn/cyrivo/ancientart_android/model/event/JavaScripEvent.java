package cn.cyrivo.ancientart_android.model.event;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 用于通知 支付结果
 */

public class JavaScripEvent extends BaseModel {

    /**
     * Payment result value, stored exactly as the constructor receives it.
     */
    public int payDetail;

    public JavaScripEvent(int payDetail) {
        this.payDetail = payDetail;
    }

}
