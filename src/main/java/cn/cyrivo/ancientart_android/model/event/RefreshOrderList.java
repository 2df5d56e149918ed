package cn.cyrivo.ancientart_android.model.event;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 用于刷新订单列表
 */

public class RefreshOrderList extends BaseModel {
}
