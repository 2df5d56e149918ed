/*
 * Click handler tied to one NiftyBuilderDialog: each click calls CommitOrderActivity.abandonPay
 * with that dialog and the view that was clicked.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class CommitOrderDialogClickListener
        implements View.OnClickListener {
    private final CommitOrderActivity activity;
    /**
     * Fixed at construction, so every click refers to the dialog passed to create; each dialog
     * instance needs its own listener.
     */
    private final NiftyBuilderDialog dialog;

    private CommitOrderDialogClickListener(CommitOrderActivity activity, NiftyBuilderDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.abandonPay(dialog, view);
    }

    public static View.OnClickListener create(CommitOrderActivity activity, NiftyBuilderDialog dialog) {
        return new CommitOrderDialogClickListener(activity, dialog);
    }
}
