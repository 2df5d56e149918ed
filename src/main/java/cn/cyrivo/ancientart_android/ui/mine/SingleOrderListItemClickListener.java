/*
 * Adapts SingleOrderListActivity to Android's AdapterView.OnItemClickListener. Each list-item
 * click is forwarded with all four callback arguments to the activity's own onItemClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;
import android.widget.AdapterView;

final class SingleOrderListItemClickListener implements AdapterView.OnItemClickListener {
    private final SingleOrderListActivity activity;

    private SingleOrderListItemClickListener(SingleOrderListActivity singleOrderListActivity) {
        this.activity = singleOrderListActivity;
    }

    public static AdapterView.OnItemClickListener of(SingleOrderListActivity target) {
        return new SingleOrderListItemClickListener(target);
    }

    private static AdapterView.OnItemClickListener newInstance(SingleOrderListActivity target) {
        return new SingleOrderListItemClickListener(target);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The arguments are the AdapterView, the clicked row's view, the row position i within the
        // adapter, and the row id j. They are passed on unchanged and in the same order.
        this.activity.onItemClick(adapterView, view, i, j);
    }
}
