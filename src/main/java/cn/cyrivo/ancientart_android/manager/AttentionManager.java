/*
 * Shared singleton that gives Observables for unfollowing a user and for fetching the follow list,
 * each by forwarding its arguments to ApiRequest. The follow action itself is in
 * ApiRequestManager.attention.
 */
package cn.cyrivo.ancientart_android.manager;

import cn.cyrivo.ancientart_android.api.ApiRequest;
import cn.cyrivo.ancientart_android.model.AttentionListResponse;
import cn.cyrivo.ancientart_android.model.AttentionResponse;

import rx.Observable;

public class AttentionManager {
    /**
     * Created on first use by the double-checked getInstance below, which works the same way as
     * ApiRequestManager's.
     */
    private static AttentionManager instance;

    public static AttentionManager getInstance() {
        if (instance == null) {
            synchronized (AttentionManager.class) {
                if (instance == null) {
                    instance = new AttentionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Despite its name, this calls unfollowUser.
     */
    public Observable<AttentionResponse> getAttention(String auth_token, String userId) {
        return ApiRequest.unfollowUser(auth_token, userId);
    }

    //获取关注列表
    public Observable<AttentionListResponse> getAttentionList(String current_token, String auth_token, String flag) {
        // current_token, auth_token and flag are forwarded in that order with no checks.
        return ApiRequest.getAttentionList(current_token, auth_token, flag);
    }
}
