/*
 * Success handler created by RecommendPresenter.loadRecommend. It casts the value to
 * RecommendResponse and calls onNewestLoaded, which passes it to the view's refreshRecommend.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RecommendResponse;

final class RecommendListCallback implements SuccessCallback {
    private final RecommendPresenter owner;

    private RecommendListCallback(RecommendPresenter recommendPresenter) { this.owner = recommendPresenter; }

    public static SuccessCallback create(RecommendPresenter recommendPresenter) {
        return new RecommendListCallback(recommendPresenter);
    }

    @Override
    public void onSuccess(Object object) { owner.onNewestLoaded((RecommendResponse) object); }
}
