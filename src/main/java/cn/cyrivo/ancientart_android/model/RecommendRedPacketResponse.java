/*
 * Reply holding whether a red packet was already received and its amount, both set through the one
 * constructor and changeable through setters.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.math.BigDecimal;

public class RecommendRedPacketResponse extends RestResponse {

    //参数
    private boolean received;//是否领取过红包
    /**
     * BigDecimal keeps the amount as an exact decimal, unlike the double amounts in the other red
     * packet replies.
     */
    private BigDecimal redPacketAmounts;//红包额度

    public RecommendRedPacketResponse(boolean received, BigDecimal redPacketAmounts) {
        this.received = received;
        this.redPacketAmounts = redPacketAmounts;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public BigDecimal getRedPacketAmounts() {
        return redPacketAmounts;
    }

    public void setRedPacketAmounts(BigDecimal redPacketAmounts) {
        this.redPacketAmounts = redPacketAmounts;
    }
}
