/*
 * Exposes SingleOrderListActivity as an RxJava Action1 that forwards each emitted value to the
 * activity's trackHeaderRefresh method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SingleOrderListHeaderRefreshAction implements Action1 {
    private final SingleOrderListActivity activity;

    private SingleOrderListHeaderRefreshAction(SingleOrderListActivity singleOrderListActivity) {
        this.activity = singleOrderListActivity;
    }

    public static Action1 of(SingleOrderListActivity target) {
        return new SingleOrderListHeaderRefreshAction(target);
    }

    private static Action1 newInstance(SingleOrderListActivity target) {
        return new SingleOrderListHeaderRefreshAction(target);
    }

    @Override
    public void call(Object obj) {
        // The value is passed on untouched. Each emission, repeated ones included, triggers one
        // call.
        this.activity.trackHeaderRefresh(obj);
    }
}
