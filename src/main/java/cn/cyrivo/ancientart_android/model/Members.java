/*
 * Describes one points record: its id, a detail text, a type text and the order id it relates to.
 * MembersResponse.Data keeps a list of these in integralList. The constructor body appears before
 * the field declarations, but Java initializes fields first regardless of their order in the
 * source.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

public class Members extends BaseModel {

    public Members() {}
    /**
     * Assigns all four fields. The id values are longs, so a missing id in code is 0 rather than
     * null.
     */
    public Members(long id, String integralDetail, String integralType, long ordersId) {
        this.id = id;
        this.integralDetail = integralDetail;
        this.integralType = integralType;
        this.ordersId = ordersId;
    }

    /**
     *id
     */
    private long id;
    /**
     *积分详情
     */
    private String integralDetail;
    /**
     *积分类型
     */
    private String integralType;
    /**
     *订单id
     */
    private long ordersId;
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIntegralDetail() {
        return integralDetail;
    }

    public void setIntegralDetail(String integralDetail) {
        this.integralDetail = integralDetail;
    }

    public String getIntegralType() {
        return integralType;
    }

    public void setIntegralType(String integralType) {
        this.integralType = integralType;
    }

    public long getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(long ordersId) {
        this.ordersId = ordersId;
    }
}
