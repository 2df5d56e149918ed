/*
 * Success callback for the status 4 request in RedPacketPresenter: it casts the value to
 * RecommendRedPacketResponse and passes it to showRecommend, so a value of any other type makes
 * the cast throw.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RecommendRedPacketResponse;

final class RedPacketRecommendAction implements SuccessCallback {
    private final RedPacketPresenter presenter;

    private RedPacketRecommendAction(RedPacketPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final RedPacketPresenter presenter) {
        return new RedPacketRecommendAction(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showRecommend((RecommendRedPacketResponse) o);
    }
}
