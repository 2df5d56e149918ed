/*
 * REST response type that adds nothing to RestResponse.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class DelayApplyResponse extends RestResponse {

}
