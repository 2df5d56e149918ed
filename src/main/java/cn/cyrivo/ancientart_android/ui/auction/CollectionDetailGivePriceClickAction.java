package cn.cyrivo.ancientart_android.ui.auction;

import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

/**
 * Forwards each click event unchanged to the entrust-button analytics event; holds the activity while this action is
 * referenced.
 */
final class CollectionDetailGivePriceClickAction implements Action1 {
    private final CollectionDetailActivity activity;

    private CollectionDetailGivePriceClickAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(CollectionDetailActivity activity) {
        return new CollectionDetailGivePriceClickAction(activity);
    }

    @Override
    public void call(Object o) {
        MobclickAgent.onEvent(activity, "SP_GIVEPRICE_DISPUTE");
    }
}
