package cn.cyrivo.ancientart_android.ui.adapter;

import android.view.View;

/**
 * Forwards every click to the adapter's onFooterClick, passing only the clicked view
 * and no position.
 */
final class PreWpClickListener implements View.OnClickListener {
    private final HomePagePreWpAdapter adapter;

    private PreWpClickListener(HomePagePreWpAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(HomePagePreWpAdapter adapter) {
        return new PreWpClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.onFooterClick(v);
    }
}
