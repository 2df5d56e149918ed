/*
 * Read-only shipping address, exposed through getters only: a numeric id and the recipient, phone
 * and address as text.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 收货地址
 */
public class AddressVo extends BaseModel {
    private long addressId;
    private String addressee;
    private String mobile;
    private String addressDetail;

    public long getAddressId() {
        return addressId;
    }

    public String getAddressee() {
        return addressee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddressDetail() {
        return addressDetail;
    }
}
