/*
 * REST response carrying a defaultAddress AddressVo plus an addressVoList, each with a plain
 * getter and setter.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

public class MemberAddressListResponse extends RestResponse {

    private AddressVo defaultAddress;
    private List<AddressVo> addressVoList;

    /**
     * Leaves both fields null until set.
     */
    public MemberAddressListResponse() {
    }

    /**
     * Keeps the given references as is; nothing here checks whether defaultAddress is in
     * addressVoList.
     */
    public MemberAddressListResponse(AddressVo defaultAddress, List<AddressVo> addressVoList) {
        this.defaultAddress = defaultAddress;
        this.addressVoList = addressVoList;
    }

    public AddressVo getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(AddressVo defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public List<AddressVo> getAddressVoList() {
        return addressVoList;
    }

    public void setAddressVoList(List<AddressVo> addressVoList) {
        this.addressVoList = addressVoList;
    }
}
