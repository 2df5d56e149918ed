/*
 * Response carrying a list of BidDetailVo, returned as stored, so it is null until set.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

public class BidDetailResponse extends RestResponse {

    private List<BidDetailVo> bidDetailVos;

    public List<BidDetailVo> getBidDetailVos() {
        return bidDetailVos;
    }

    public void setBidDetailVos(List<BidDetailVo> bidDetailVos) {
        this.bidDetailVos = bidDetailVos;
    }
}
