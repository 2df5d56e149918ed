/*
 * Wraps SingleOrderListActivity as an RxJava Action1 that passes each emitted value to the
 * activity's requestLatestOrders method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SingleOrderListLoadAction implements Action1 {
    private final SingleOrderListActivity activity;

    private SingleOrderListLoadAction(SingleOrderListActivity singleOrderListActivity) {
        this.activity = singleOrderListActivity;
    }

    /**
     * Each call creates a new wrapper. The activity stays strongly referenced while the wrapper is
     * kept, for example by a subscription.
     */
    public static Action1 of(SingleOrderListActivity target) {
        return new SingleOrderListLoadAction(target);
    }

    private static Action1 newInstance(SingleOrderListActivity target) {
        return new SingleOrderListLoadAction(target);
    }

    @Override
    public void call(Object obj) {
        this.activity.requestLatestOrders(obj);
    }
}
