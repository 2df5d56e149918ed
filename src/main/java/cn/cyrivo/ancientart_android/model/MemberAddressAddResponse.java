/*
 * REST response carrying a memberId and an AddressVo held in addressDefaultVo.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberAddressAddResponse extends RestResponse {

    private long memberId;
    private AddressVo addressDefaultVo;

    /**
     * Leaves memberId at 0 and addressDefaultVo null until the setters run.
     */
    public MemberAddressAddResponse() {
    }

    /**
     * Stores both values as given, with no check on either.
     */
    public MemberAddressAddResponse(long memberId, AddressVo addressDefaultVo) {
        this.memberId = memberId;
        this.addressDefaultVo = addressDefaultVo;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public AddressVo getAddressDefaultVo() {
        return addressDefaultVo;
    }

    public void setAddressDefaultVo(AddressVo addressDefaultVo) {
        this.addressDefaultVo = addressDefaultVo;
    }
}
