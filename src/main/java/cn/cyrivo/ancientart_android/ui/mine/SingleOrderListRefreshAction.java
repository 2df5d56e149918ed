/*
 * Exposes SingleOrderListActivity as an RxJava Action1 that forwards every emitted value to the
 * activity's enableRefresh method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SingleOrderListRefreshAction implements Action1 {
    private final SingleOrderListActivity activity;

    private SingleOrderListRefreshAction(SingleOrderListActivity singleOrderListActivity) {
        this.activity = singleOrderListActivity;
    }

    public static Action1 of(SingleOrderListActivity target) {
        return new SingleOrderListRefreshAction(target);
    }

    private static Action1 newInstance(SingleOrderListActivity target) {
        return new SingleOrderListRefreshAction(target);
    }

    @Override
    public void call(Object obj) {
        // No conversion happens here. enableRefresh gets the raw emitted value, including null if
        // one is emitted.
        this.activity.enableRefresh(obj);
    }
}
