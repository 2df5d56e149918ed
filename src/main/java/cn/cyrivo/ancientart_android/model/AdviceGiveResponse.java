/*
 * Adds no fields to RestResponse; it only gives this response its own type.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class AdviceGiveResponse extends RestResponse {
}
