/*
 * REST response carrying a list of ScreeningListVo items, set through the constructor or the
 * setter.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

public class HomePageScreeningResponse extends RestResponse {
    private List<ScreeningListVo> screeningListVos;

    /**
     * Keeps the given list reference; no copy or null check is made.
     */
    public HomePageScreeningResponse(List<ScreeningListVo> screeningListVos) {
        this.screeningListVos = screeningListVos;
    }

    public List<ScreeningListVo> getScreeningListVos() {
        return screeningListVos;
    }

    public void setScreeningListVos(List<ScreeningListVo> screeningListVos) {
        this.screeningListVos = screeningListVos;
    }
}
