/*
 * One claim entry: the claimer's nickname and portrait, the amount as a double, the creation date
 * as text, and a best flag.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 红包领取记录
 */
public class RedPacketDetail extends BaseModel {
    private String nickName;
    private String portraitUrl;
    private double amount;
    private String createDate;
    /**
     * Reads false when not set.
     */
    private boolean best;

    public String getNickName() {
        return nickName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public boolean isBest() {
        return best;
    }
}
