/*
 * REST response carrying a list of DiscussVo items in the discussVos field, with a plain getter
 * and setter.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

public class DiscussResponse extends RestResponse{

    private List<DiscussVo> discussVos;

    public List<DiscussVo> getDiscussVos() {
        return discussVos;
    }

    public void setDiscussVos(List<DiscussVo> discussVos) {
        this.discussVos = discussVos;
    }
}
