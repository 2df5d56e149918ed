/*
 * Reply carrying the grabbed red packet amount as a double, which is 0.0 until set.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 领取红包请求实体类
 */
public class RedPacketResponse extends RestResponse {
    //领取的红包数额
    private double grabAmount;

    public double getGrabAmount() {
        return grabAmount;
    }

    public void setGrabAmount(double grabAmount) {
        this.grabAmount = grabAmount;
    }
}
