/*
 * Declares no members of its own, so it carries only what RestResponse holds.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberCardUnBindResponse extends RestResponse {
}
