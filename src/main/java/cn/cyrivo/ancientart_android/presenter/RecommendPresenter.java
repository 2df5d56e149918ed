/*
 * Fetches recommendations in three ways. All three issue the same getRecommend request with
 * category, page index and page size, and they differ only in the callback and so in how the view
 * is updated. loadNewest goes through NewestRecommendCallback to showRecommend, loadHottest
 * through HottestRecommendCallback to appendRecommend, and loadRecommend through
 * RecommendListCallback to refreshRecommend. To trace which view method a load reaches, follow the
 * callback classes, not the handler method names.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.RecommendResponse;
import cn.cyrivo.ancientart_android.view.MemberView.RecommendView;

public class RecommendPresenter extends BasePresenter<RecommendView> {
    public RecommendPresenter(RecommendView recommendView) {
        super(recommendView);
    }

    public void loadNewest(String categoryId, int pageIndex, int pageSize) {
        addSubscription(ApiManager.getInstance().getRecommend(categoryId, pageIndex, pageSize).subscribe(createSubscriber(NewestRecommendCallback.create(this))));
    }

    void onRecommendLoaded(RecommendResponse recommendResponse) {
        view.showRecommend(recommendResponse);
    }

    public void loadHottest(String categoryId, int pageIndex, int pageSize) {
        addSubscription(ApiManager.getInstance().getRecommend(categoryId, pageIndex, pageSize).subscribe(createSubscriber(HottestRecommendCallback.create(this))));
    }

    void onHottestLoaded(RecommendResponse recommendResponse) {
        view.appendRecommend(recommendResponse);
    }


    /**
     * Sends the same request as the two loads above; only RecommendListCallback makes its result
     * refresh the view.
     */
    public void loadRecommend(String categoryId, int pageIndex, int pageSize) {
        addSubscription(ApiManager.getInstance().getRecommend(categoryId, pageIndex, pageSize).subscribe(createSubscriber(RecommendListCallback.create(this))));
    }

    void onNewestLoaded(RecommendResponse recommendResponse) {
        view.refreshRecommend(recommendResponse);
    }
}
