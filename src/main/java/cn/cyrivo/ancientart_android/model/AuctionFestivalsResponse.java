/*
 * Wraps one AuctionFestivalsVo, read from the JSON key auctionDayVo, inside a RestResponse.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.annotations.SerializedName;

public class AuctionFestivalsResponse extends RestResponse {

    /**
     * The accessors are named for AuctionFestivalsVo, but the field and its key stay auctionDayVo;
     * the annotation fixes the key even if the field is renamed.
     */
    @SerializedName("auctionDayVo")
    private AuctionFestivalsVo auctionDayVo;


    public AuctionFestivalsVo getAuctionFestivalsVo() {
        return auctionDayVo;
    }

    public void setAuctionFestivalsVo(AuctionFestivalsVo auctionDayVo) {
        this.auctionDayVo = auctionDayVo;
    }


}
