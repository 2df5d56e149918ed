/*
 * Turns SingleOrderListActivity into an RxJava Func1 whose result for each value is whatever the
 * activity's hasOrders returns.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Func1;

final class SingleOrderListMapFunc implements Func1 {
    private final SingleOrderListActivity activity;

    private SingleOrderListMapFunc(SingleOrderListActivity singleOrderListActivity) {
        this.activity = singleOrderListActivity;
    }

    public static Func1 of(SingleOrderListActivity target) {
        return new SingleOrderListMapFunc(target);
    }

    private static Func1 newInstance(SingleOrderListActivity target) {
        return new SingleOrderListMapFunc(target);
    }

    @Override
    public Object call(Object obj) {
        // The input is not checked, and the output is returned as given. Its type follows
        // hasOrders.
        return this.activity.hasOrders(obj);
    }
}
