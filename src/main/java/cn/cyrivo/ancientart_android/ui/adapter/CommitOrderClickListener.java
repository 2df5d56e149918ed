/*
 * Gives every order row its own listener that carries the row index fixed when it is built.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.view.View;

/**
 * Passes its row position and the clicked view to the adapter's onOrderClick.
 */
final class CommitOrderClickListener implements View.OnClickListener {
    /**
     * Fixed at creation, so a listener kept after rows shift still reports the old index unless
     * the row is bound again.
     */
    private final int position;
    private final CommitOrderAdapter adapter;

    private CommitOrderClickListener(CommitOrderAdapter adapter, int i) {
        this.adapter= adapter;
        this.position=i;
    }

    /**
     * Only factory reachable from other classes; the constructor is private.
     */
    public static View.OnClickListener create(CommitOrderAdapter adapter, int i) {
        return new CommitOrderClickListener(adapter, i);
    }
    private static View.OnClickListener of(CommitOrderAdapter adapter, int i) {
        return new CommitOrderClickListener(adapter, i);
    }


    @Override
    public void onClick(View v) {
        adapter.onOrderClick(position, v);
    }
}
