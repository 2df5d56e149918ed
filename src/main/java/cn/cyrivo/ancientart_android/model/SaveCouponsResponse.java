/*
 * Adds no fields or behaviour to RestResponse.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class SaveCouponsResponse extends RestResponse{

}
