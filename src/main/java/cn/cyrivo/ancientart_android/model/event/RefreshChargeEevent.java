package cn.cyrivo.ancientart_android.model.event;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 用于刷新缴费后的状态
 */
public class RefreshChargeEevent extends BaseModel{
}
