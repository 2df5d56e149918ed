/*
 * Pairs a list of RongyunMes entries with an unread count; unRead is an int and reads 0 when
 * absent.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 消息列表
 */
public class RMMsgListResponse extends RestResponse {
    private List<RongyunMes> rongyunMesList;
    private int unRead;

    public List<RongyunMes> getRongyunMesList() {
        return rongyunMesList;
    }

    public int getUnRead() {
        return unRead;
    }
}
