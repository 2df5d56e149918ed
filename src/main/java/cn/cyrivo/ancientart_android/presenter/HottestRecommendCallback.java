/*
 * Success handler that RecommendPresenter.loadHottest wraps in a subscriber. It casts the emitted
 * value to RecommendResponse and calls onHottestLoaded, so the result is appended to the view's
 * recommendations through appendRecommend.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RecommendResponse;

final class HottestRecommendCallback implements SuccessCallback {
    private final RecommendPresenter owner;

    private HottestRecommendCallback(RecommendPresenter recommendPresenter) { this.owner = recommendPresenter; }

    public static SuccessCallback create(RecommendPresenter recommendPresenter) {
        return new HottestRecommendCallback(recommendPresenter);
    }

    @Override
    public void onSuccess(Object object) { owner.onHottestLoaded((RecommendResponse) object); }
}
