/*
 * Ties a fixed row position to a click listener, so a click calls the adapter's onBodyClick with
 * that position and the clicked view.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.view.View;

final class PreWpIndexClickListener implements View.OnClickListener {
    private final HomePagePreWpAdapter adapter;
    private final int position;

    private PreWpIndexClickListener(HomePagePreWpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The position is captured at creation, so a reused view needs a new listener to report its
     * current position.
     */
    public static View.OnClickListener create(HomePagePreWpAdapter adapter, int position) {
        return new PreWpIndexClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.onBodyClick(position, v);
    }
}
