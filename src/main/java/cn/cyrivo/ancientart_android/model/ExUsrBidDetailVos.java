/*
 * Plain BaseModel holding four string fields, bidId, exceedUsrName, bitTiem and bitPrice, each
 * behind a getter and setter with no checks or conversion.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

public class ExUsrBidDetailVos extends BaseModel {
    private String bidId;
    private String exceedUsrName;
    /**
     * Kept as a raw String; nothing in this class parses bitTiem or bitPrice, so any formatting is
     * up to the caller.
     */
    private String bitTiem;
    private String bitPrice;

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public String getExceedUsrName() {
        return exceedUsrName;
    }

    public void setExceedUsrName(String exceedUsrName) {
        this.exceedUsrName = exceedUsrName;
    }

    public String getBitTiem() {
        return bitTiem;
    }

    public void setBitTiem(String bitTiem) {
        this.bitTiem = bitTiem;
    }

    public String getBitPrice() {
        return bitPrice;
    }

    public void setBitPrice(String bitPrice) {
        this.bitPrice = bitPrice;
    }
}
