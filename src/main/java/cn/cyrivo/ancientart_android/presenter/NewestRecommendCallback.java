/*
 * Success handler created by RecommendPresenter.loadNewest. It casts the emitted value to
 * RecommendResponse and calls onRecommendLoaded, so the result reaches the view through
 * showRecommend.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RecommendResponse;

final class NewestRecommendCallback implements SuccessCallback {
    private final RecommendPresenter owner;

    private NewestRecommendCallback(RecommendPresenter recommendPresenter) { this.owner = recommendPresenter; }

    public static SuccessCallback create(RecommendPresenter recommendPresenter) {
        return new NewestRecommendCallback(recommendPresenter);
    }

    @Override
    public void onSuccess(Object object) { owner.onRecommendLoaded((RecommendResponse) object); }
}
