/*
 * Groups the three parts of an order detail: the order itself, its collection and the delivery
 * address. Each part can be set together through the constructor or one at a time through setters.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class OrderDetailResponse extends RestResponse {

    /**
     * Each part may be null, for example after the empty constructor; callers must check before
     * dereferencing any getter's result.
     */
    private OrderDetailVo orderDetailVo;

    /**
     * collectionVo is a CollectionOrderVo, not the OrderCollectionVo type used by
     * OrderSetTwoGetInfoResponse. The setters accept null.
     */
    private CollectionOrderVo collectionVo;  //藏品

    private AddressVo addressVo;  //收货地址

    /**
     * The empty constructor leaves all three parts null until the setters run; the three-argument
     * one fills them in a single step.
     */
    public OrderDetailResponse() {
    }

    public OrderDetailResponse(OrderDetailVo orderDetailVo, CollectionOrderVo collectionVo, AddressVo addressVo) {
        this.orderDetailVo = orderDetailVo;
        this.collectionVo = collectionVo;
        this.addressVo = addressVo;
    }

    public OrderDetailVo getOrderDetailVo() {
        return orderDetailVo;
    }

    public void setOrderDetailVo(OrderDetailVo orderDetailVo) {
        this.orderDetailVo = orderDetailVo;
    }

    public CollectionOrderVo getCollectionVo() {
        return collectionVo;
    }

    public void setCollectionVo(CollectionOrderVo collectionVo) {
        this.collectionVo = collectionVo;
    }

    public AddressVo getAddressVo() {
        return addressVo;
    }

    public void setAddressVo(AddressVo addressVo) {
        this.addressVo = addressVo;
    }

}
