/*
 * A response whose gradeRuleVos JSON list becomes the vipGradleColors list of VipGradleColor
 * entries.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipGradleColorResponse extends RestResponse {


    @SerializedName("gradeRuleVos")
    public List<VipGradleColor> vipGradleColors;

}
