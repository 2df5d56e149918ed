/*
 * Raw Action1 that expects CharSequence items, such as text values, and passes each one to
 * ForgetPayPwdOneActivity.updateGetCodeState.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdOneTextAction implements Action1 {
    private final ForgetPayPwdOneActivity activity;

    private ForgetPayPwdOneTextAction(ForgetPayPwdOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        // The cast throws ClassCastException for any item that is not a CharSequence, while null
        // passes through the cast.
        this.activity.updateGetCodeState((CharSequence) object);
    }

    public static Action1 create(ForgetPayPwdOneActivity activity) {
        return new ForgetPayPwdOneTextAction(activity);
    }
}
