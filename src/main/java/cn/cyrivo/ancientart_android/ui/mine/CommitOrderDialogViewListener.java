/*
 * Click handler that passes its captured NiftyBuilderDialog and the clicked view to the static
 * CommitOrderActivity.dismissDialog. It keeps only the dialog and holds no activity reference.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class CommitOrderDialogViewListener
        implements View.OnClickListener {
    private final NiftyBuilderDialog dialog;

    private CommitOrderDialogViewListener(NiftyBuilderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CommitOrderActivity.dismissDialog(dialog, view);
    }

    public static View.OnClickListener create(NiftyBuilderDialog dialog) {
        return new CommitOrderDialogViewListener(dialog);
    }
}
