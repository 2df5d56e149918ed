package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;
import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 待付款订单提醒: orders whose discount ends within one or three days.
 */
public class OrderReminderResponse extends RestResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends BaseModel {
        public boolean hasOrders;
        public List<TipDetail> inOneDaysList;
        public List<TipDetail> inThreeDaysList;
    }

    /**
     * outTime is the milliseconds left to pay.
     */
    public static class TipDetail extends BaseModel {
        public String orderId;
        public String orderTitle;
        public long outTime;
    }
}
