/*
 * Gson-mapped order information: chosen coupons, the collections being ordered, the sub-orders and
 * one delivery address. The lists are held as received and handed out directly.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInforResponse extends RestResponse {
    /**
     * 选择的卡券
     */
    @SerializedName("tickets")
    private List<CouponsResponse.Coupons> tickets;
    /**
     * 藏品列表
     */
    @SerializedName("collectionVos")
    private List<OrderCollectionVo> collectionVos;
    /**
     * 子订单信息
     */
    @SerializedName("orderVos")
    private List<OrderVo> orderVos;

    /**
     * 收货地址
     */
    @SerializedName("addressVo")
    private AddressVo addressVo;

    /**
     * Returns the held list itself, not a copy, so changes by a caller show in this response; a
     * list whose key is missing from the JSON stays null rather than empty.
     */
    public List<CouponsResponse.Coupons> getTickets() {
        return tickets;
    }

    /**
     * The setter stores the given reference as is, so the caller and this object then share one
     * list.
     */
    public void setTickets(List<CouponsResponse.Coupons> tickets) {
        this.tickets = tickets;
    }

    public List<OrderCollectionVo> getCollectionVos() {
        return collectionVos;
    }

    public void setCollectionVos(List<OrderCollectionVo> collectionVos) {
        this.collectionVos = collectionVos;
    }

    public List<OrderVo> getOrderVos() {
        return orderVos;
    }

    public void setOrderVos(List<OrderVo> orderVos) {
        this.orderVos = orderVos;
    }

    public AddressVo getAddressVo() {
        return addressVo;
    }

    public void setAddressVo(AddressVo addressVo) {
        this.addressVo = addressVo;
    }
}
