package cn.cyrivo.ancientart_android.ui.adapter;

import android.view.View;

/**
 * Captures the adapter and row position when the listener is created. A click forwards both, with
 * the clicked view, to AddressAdapter.onDeleteClicked.
 */
final class ViewHolderClickListener implements View.OnClickListener {
    private final AddressAdapter holder;
    private final int position;

    private ViewHolderClickListener(AddressAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public static View.OnClickListener create(AddressAdapter holder, int position) {
        return new ViewHolderClickListener(holder, position);
    }

    @Override public void onClick(View view) {
        holder.onDeleteClicked(position, view);
    }
}
