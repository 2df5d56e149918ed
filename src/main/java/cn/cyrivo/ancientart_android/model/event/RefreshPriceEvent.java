package cn.cyrivo.ancientart_android.model.event;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Carries whether any bid exists plus the start and current prices; the prices stay strings,
 * passed on exactly as the constructor receives them.
 */
public class RefreshPriceEvent extends BaseModel {

    public boolean haveBid;
    public String startPrice;
    public String curPrice;

    public RefreshPriceEvent(boolean haveBid, String startPrice, String curPrice) {
        this.haveBid = haveBid;
        this.startPrice = startPrice;
        this.curPrice = curPrice;
    }

}
