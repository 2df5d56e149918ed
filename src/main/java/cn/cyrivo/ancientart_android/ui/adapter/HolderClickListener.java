/*
 * Turns a row click into AddressAdapter.onDefaultClicked, passing the clicked view and the row
 * position fixed when the listener was created.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.view.View;

final class HolderClickListener implements View.OnClickListener {
    private final AddressAdapter holder;
    /**
     * Set once, so a rebound row needs a new listener to carry its new position.
     */
    private final int position;

    private HolderClickListener(AddressAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public static View.OnClickListener create(AddressAdapter holder, int position) {
        return new HolderClickListener(holder, position);
    }

    @Override public void onClick(View view) {
        holder.onDefaultClicked(position, view);
    }
}
