/*
 * Red packet list reply for one screening. It holds whether the user took part and the amount they
 * got, the screening name, the per-packet details, the participant and grab counts, and the total
 * amount. All are private fields with plain getters and setters; no values are derived.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 红包列表请求实体类
 */
public class RedPacketListResponse extends RestResponse {
    //用户是否参与了捕获
    private boolean snag; //      相对响应对参与了捕获为true否则为false）
    //对应专拍抢到的金额
    private double snagAmount;
    //对应专拍的名称
    private String screenName;
    //专拍红包列表
    private List<RedPacketDetail> redPacketDetails;
    //专拍总人数
    private Integer total;
    //对应抢到的红包人数
    private Integer grab;
    //红包总额
    private double totalAmount;

    public boolean isSnag() {
        return snag;
    }

    public void setSnag(boolean snag) {
        this.snag = snag;
    }

    public double getSnagAmount() {
        return snagAmount;
    }

    public void setSnagAmount(double snagAmount) {
        this.snagAmount = snagAmount;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public List<RedPacketDetail> getRedPacketDetails() {
        return redPacketDetails;
    }

    public void setRedPacketDetails(List<RedPacketDetail> redPacketDetails) {
        this.redPacketDetails = redPacketDetails;
    }

    /**
     * total and grab are boxed Integers, so they can be null when not set, while the double and
     * boolean fields default to 0.0 and false.
     */
    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getGrab() {
        return grab;
    }

    public void setGrab(Integer grab) {
        this.grab = grab;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
