package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 修改会员信息
 */
public class MemberInfoAlterResponse extends RestResponse {
}
