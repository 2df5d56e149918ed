/*
 * REST response carrying a single long, nextDefaultAddressId.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberAddressDeleteResponse extends RestResponse {

    private long nextDefaultAddressId;

    /**
     * Leaves nextDefaultAddressId at 0 until a setter or the other constructor supplies it.
     */
    public MemberAddressDeleteResponse() {
    }

    public MemberAddressDeleteResponse(long nextDefaultAddressId) {
        this.nextDefaultAddressId = nextDefaultAddressId;
    }

    public long getNextDefaultAddressId() {
        return nextDefaultAddressId;
    }

    public void setNextDefaultAddressId(long nextDefaultAddressId) {
        this.nextDefaultAddressId = nextDefaultAddressId;
    }
}
