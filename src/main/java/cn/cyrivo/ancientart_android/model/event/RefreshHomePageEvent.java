/*
 * Carries a page number and a load-more flag as public fields, both set once by the constructor;
 * GeTuiPushReceiver posts page 1.
 */
package cn.cyrivo.ancientart_android.model.event;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 刷新首页，推送触发时 isLoadMore 为 true
 */

public class RefreshHomePageEvent extends BaseModel {

    public boolean isLoadMore;

    public int page;


    public RefreshHomePageEvent(int page, boolean isLoadMore) {
        this.page = page;
        this.isLoadMore = isLoadMore;
    }

}
