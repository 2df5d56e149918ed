/*
 * Holds one grade's display colors, mapping the JSON keys grade, fontColor and gradeColor to
 * public strings.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import com.google.gson.annotations.SerializedName;

public class VipGradleColor extends BaseModel {
    @SerializedName("grade")

    public String grade;
    @SerializedName("fontColor")
    public String fontColor;
    @SerializedName("gradeColor")
    public String gradeColor;

}
