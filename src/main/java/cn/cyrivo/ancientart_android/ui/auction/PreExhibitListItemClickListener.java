/*
 * Wraps PreExhibitListActivity.onItemClick in AdapterView.OnItemClickListener so that list row
 * clicks reach the activity; create captures the activity, which stays fixed for the listener's
 * life.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;
import android.widget.AdapterView;


final class PreExhibitListItemClickListener implements AdapterView.OnItemClickListener {
    private final PreExhibitListActivity activity;

    public static AdapterView.OnItemClickListener create(PreExhibitListActivity preExhibitListActivity) {
        return new PreExhibitListItemClickListener(preExhibitListActivity);
    }

    private static AdapterView.OnItemClickListener newInstance(PreExhibitListActivity preExhibitListActivity) {
        return new PreExhibitListItemClickListener(preExhibitListActivity);
    }

    private PreExhibitListItemClickListener(PreExhibitListActivity preExhibitListActivity) {
        this.activity = preExhibitListActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Passes all four arguments through unchanged: the adapter view, the clicked row view, its
        // position i and its row id j.
        this.activity.onItemClick(adapterView, view, i, j);
    }
}
