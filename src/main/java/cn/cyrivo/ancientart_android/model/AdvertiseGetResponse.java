/*
 * Response model holding a list of AdvertiseVo entries, with an empty constructor, a constructor
 * that takes the list, and a plain getter and setter for it.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 获取广告应答model
 *
 */
public class AdvertiseGetResponse extends RestResponse {

    private List<AdvertiseVo> advertiseVoList;

    public AdvertiseGetResponse() {

    }

    public AdvertiseGetResponse(List<AdvertiseVo> advertiseVoList) {
        this.advertiseVoList = advertiseVoList;
    }

    public List<AdvertiseVo> getAdvertiseVoList() {
        return advertiseVoList;
    }

    public void setAdvertiseVoList(List<AdvertiseVo> advertiseVoList) {
        this.advertiseVoList = advertiseVoList;
    }

}
