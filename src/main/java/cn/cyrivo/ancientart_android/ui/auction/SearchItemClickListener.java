/*
 * Forwards list item clicks unchanged to the wrapped SearchActivity's onItemClick, passing the
 * adapter view, row view, position and id. The constructor is private, so instances come only from
 * create.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;
import android.widget.AdapterView;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final SearchActivity activity;

    private SearchItemClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public static AdapterView.OnItemClickListener create(SearchActivity searchActivity) {
        return new SearchItemClickListener(searchActivity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.activity.onItemClick(adapterView, view, position, id);
    }
}
