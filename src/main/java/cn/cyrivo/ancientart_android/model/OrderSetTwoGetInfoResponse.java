/*
 * Order information for a later step of the order flow: id, number, address, collection, state,
 * payment deadline and delay state. State and delay are boxed Integers and may be null.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class OrderSetTwoGetInfoResponse extends RestResponse {

    /**
     * 订单ID
     */
    private long orderId;

    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * 订单地址
     */
    private AddressVo addressVo;

    /**
     * 藏品信息
     */
    private OrderCollectionVo collectionVo;

    /**
     * 订单状态
     */
    private Integer orderStateType;

    /**
     * 未支付时候的超时时间
     */
    private String outTimePay;

    /**
     * 延期状态
     */
    private Integer delayState;

    /**
     * The empty constructor leaves every reference null and orderId 0; the seven-argument one
     * fills all fields at once, in declaration order.
     */
    public OrderSetTwoGetInfoResponse() {
    }

    public OrderSetTwoGetInfoResponse(long orderId, String orderNo, AddressVo addressVo, OrderCollectionVo collectionVo, Integer orderStateType, String outTimePay, Integer delayState) {
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.addressVo = addressVo;
        this.collectionVo = collectionVo;
        this.orderStateType = orderStateType;
        this.outTimePay = outTimePay;
        this.delayState = delayState;
    }

    /**
     * orderId is a long with no initializer, so it reads 0 when never set, unlike the -1 default
     * in OrderListVo.
     */
    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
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

    /**
     * Holds an OrderCollectionVo, so its collectionId and sendType default to -1 when absent.
     */
    public OrderCollectionVo getCollectionVo() {
        return collectionVo;
    }

    public void setCollectionVo(OrderCollectionVo collectionVo) {
        this.collectionVo = collectionVo;
    }

    /**
     * Returns an Integer that is null when the state was never set; assigning it to an int unboxes
     * it and throws NullPointerException in that case.
     */
    public Integer getOrderStateType() {
        return orderStateType;
    }

    public void setOrderStateType(Integer orderStateType) {
        this.orderStateType = orderStateType;
    }

    public String getOutTimePay() {
        return outTimePay;
    }

    public void setOutTimePay(String outTimePay) {
        this.outTimePay = outTimePay;
    }

    /**
     * Same boxing rule as the order state: null means no delay state was given, and unboxing null
     * throws.
     */
    public Integer getDelayState() {
        return delayState;
    }

    public void setDelayState(Integer delayState) {
        this.delayState = delayState;
    }
}
