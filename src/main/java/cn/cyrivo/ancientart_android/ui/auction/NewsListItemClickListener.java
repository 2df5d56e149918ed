/*
 * Wraps NewsListActivity.onItemClick in AdapterView.OnItemClickListener so a list can report row
 * clicks to the activity; create captures the activity, and the listener keeps it in a final
 * field.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;
import android.widget.AdapterView;


final class NewsListItemClickListener implements AdapterView.OnItemClickListener {
    private final NewsListActivity activity;

    public static AdapterView.OnItemClickListener create(NewsListActivity newsListActivity) {
        return new NewsListItemClickListener(newsListActivity);
    }

    private static AdapterView.OnItemClickListener newInstance(NewsListActivity newsListActivity) {
        return new NewsListItemClickListener(newsListActivity);
    }

    private NewsListItemClickListener(NewsListActivity newsListActivity) {
        this.activity = newsListActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Passes all four arguments through unchanged: the adapter view, the clicked row view, its
        // position i and its row id j.
        this.activity.onItemClick(adapterView, view, i, j);
    }
}
