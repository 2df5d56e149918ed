/*
 * Gathers what is needed to confirm a multi-item order: a delivery address, the list of collection
 * items, an order number and orderIds. Each is exposed through a plain getter and setter, with no
 * validation or defaults beyond null.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

public class MultipleOrderInfoResponse extends RestResponse {
    private AddressVo addressVo;

    private List<OrderCollectionVo> collectionVos;

    private String orderNo;
    /**
     * orderIds is kept as one String rather than a list, so callers get back whatever text the
     * response supplied.
     */
    private String orderIds;

    public List<OrderCollectionVo> getCollectionVos() {
        return collectionVos;
    }

    public String getOrderIds() {

        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public void setCollectionVos(List<OrderCollectionVo> collectionVos) {
        this.collectionVos = collectionVos;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public AddressVo getAddressVo() {
        return addressVo;
    }

    public void setAddressVo(AddressVo addressVo) {
        this.addressVo = addressVo;
    }
}
