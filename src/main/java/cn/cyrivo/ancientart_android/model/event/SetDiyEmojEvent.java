package cn.cyrivo.ancientart_android.model.event;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Empty BaseModel subclass with no payload, so a receiver can only act on its type.
 */
public class SetDiyEmojEvent extends BaseModel {
}
