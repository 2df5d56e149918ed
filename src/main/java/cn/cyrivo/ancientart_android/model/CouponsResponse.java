/*
 * A RestResponse for newly issued coupons. isUse and totalMoney are text, and ticketPublishes
 * lists the coupons. Two nested holders are read-only: Coupons, an id, amount and remark, and
 * TicketPublishes, an amount, remark and validity window.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;
import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 新发放的优惠券; isUse "0" means they are not claimed yet.
 */
public class CouponsResponse extends RestResponse {
    /**
     * A string compare, so "0" and 0 differ; a missing key leaves it null.
     */
    private String isUse;
    private String totalMoney;
    /**
     * Null when the key is absent, so readers should check it before looping.
     */
    private List<TicketPublishes> ticketPublishes;

    public String getIsUse() {
        return isUse;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public List<TicketPublishes> getTicketPublishes() {
        return ticketPublishes;
    }

    /**
     * A coupon usable on an order.
     */
    public static class Coupons extends BaseModel {
        private String id;
        private String money;
        private String remark;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * An issued coupon; the validity dates are epoch milliseconds as text.
     */
    public static class TicketPublishes extends BaseModel {
        private String money;
        private String remark;
        /**
         * Turning these into dates needs Long.parseLong first, which throws on null or non-numeric
         * text.
         */
        private String startValidity;
        private String endValidity;

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getStartValidity() {
            return startValidity;
        }

        public String getEndValidity() {
            return endValidity;
        }
    }
}
