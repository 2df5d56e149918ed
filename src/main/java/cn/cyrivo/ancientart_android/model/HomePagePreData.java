/*
 * BaseModel grouping two lists returned together, ScreeningListVo items under the JSON key
 * "screeningListVos" and ScreeningDate items under "screeningDate".
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePagePreData extends BaseModel {
    /**
     * Gson reads this field from the "screeningListVos" key; the annotation keeps that key even if
     * the field is renamed.
     */
    @SerializedName("screeningListVos")

    private List<ScreeningListVo> screeningListVos;
    /**
     * Maps the JSON key "screeningDate" to this list.
     */
    @SerializedName("screeningDate")
    private List<ScreeningDate> screeningDate;

    public List<ScreeningListVo> getScreeningListVos() {
        return screeningListVos;
    }

    public void setScreeningListVos(List<ScreeningListVo> screeningListVos) {
        this.screeningListVos = screeningListVos;
    }

    public List<ScreeningDate> getScreeningDate() {
        return screeningDate;
    }

    public void setScreeningDate(List<ScreeningDate> screeningDate) {
        this.screeningDate = screeningDate;
    }
}
