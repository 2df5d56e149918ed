/*
 * Click listener bound to one CollectionentrustDialog that sends each click, with its view, to
 * that dialog's onConfirmClicked and holds no other state.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class CollectionEntrustClickListener implements View.OnClickListener {
    private final CollectionentrustDialog dialog;

    private CollectionEntrustClickListener(CollectionentrustDialog collectionentrustDialog) {
        this.dialog = collectionentrustDialog;
    }

    /**
     * This is the only way to build one, because the constructor is private.
     */
    public static View.OnClickListener create(CollectionentrustDialog collectionentrustDialog) {
        return new CollectionEntrustClickListener(collectionentrustDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onConfirmClicked(view);
    }
}
