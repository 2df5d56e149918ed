/*
 * Click listener bound to one CouponsRuleDialog that sends each click, with its view, to that
 * dialog's onDismissClick and holds no other state.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;

final class CouponsRuleClickListener implements View.OnClickListener {
    private final CouponsRuleDialog dialog;

    private CouponsRuleClickListener(CouponsRuleDialog couponsRuleDialog) {
        this.dialog = couponsRuleDialog;
    }

    /**
     * This is the only way to build one, because the constructor is private.
     */
    public static View.OnClickListener create(CouponsRuleDialog couponsRuleDialog) {
        return new CouponsRuleClickListener(couponsRuleDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onDismissClick(view);
    }
}
