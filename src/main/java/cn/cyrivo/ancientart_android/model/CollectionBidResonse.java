/*
 * Response wrapping the ExUsrBidDetailVos list. The public field is spelled exUsrBidDetialVos
 * while its accessors use ExUsrBidDetailVos, so both names reach the same list.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

public class CollectionBidResonse extends RestResponse {

    public List<ExUsrBidDetailVos> exUsrBidDetialVos;

    public List<ExUsrBidDetailVos> getExUsrBidDetailVos() {
        return exUsrBidDetialVos;
    }

    public void setExUsrBidDetailVos(List<ExUsrBidDetailVos> exUsrBidDetialVos) {
        this.exUsrBidDetialVos = exUsrBidDetialVos;
    }
}
