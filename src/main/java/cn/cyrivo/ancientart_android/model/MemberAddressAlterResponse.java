/*
 * REST response carrying three values, addressIdDelete, memberId and an AddressVo in
 * addressDefaultVo, each with a plain getter and setter.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberAddressAlterResponse extends RestResponse {

    private long addressIdDelete;
    private long memberId;
    private AddressVo addressDefaultVo;

    /**
     * Leaves both ids at 0 and addressDefaultVo null until set.
     */
    public MemberAddressAlterResponse() {
    }

    /**
     * Stores the three values as given; the argument order matches the field order.
     */
    public MemberAddressAlterResponse(long addressIdDelete, long memberId, AddressVo addressDefaultVo) {
        this.addressIdDelete = addressIdDelete;
        this.memberId = memberId;
        this.addressDefaultVo = addressDefaultVo;
    }

    public long getAddressIdDelete() {
        return addressIdDelete;
    }

    public void setAddressIdDelete(long addressIdDelete) {
        this.addressIdDelete = addressIdDelete;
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
