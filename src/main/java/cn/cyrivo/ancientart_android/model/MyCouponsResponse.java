/*
 * Holds a coupon answer as a RestResponse plus a list of TicketGroup entries, each with a money
 * amount, a remark, a count and a validity window. Every class here exposes getters only, so
 * reading code gets whatever its fields were filled with.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;
import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 我的优惠券, grouped by kind.
 */
public class MyCouponsResponse extends RestResponse {
    /**
     * Stays null when nothing has filled it, so callers must check it before iterating.
     */
    private List<TicketGroup> ticketGroupVos;

    public List<TicketGroup> getTicketGroupVos() {
        return ticketGroupVos;
    }

    /**
     * count coupons of one value; the validity dates are epoch milliseconds as text.
     */
    public static class TicketGroup extends BaseModel {
        private String money;
        private String remark;
        private int count;
        private String startValidity;
        private String endValidity;

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public int getCount() {
            return count;
        }

        public String getStartValidity() {
            return startValidity;
        }

        public String getEndValidity() {
            return endValidity;
        }
    }

    public static class Ticket extends BaseModel {
    }
}
