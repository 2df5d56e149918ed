/*
 * Raw Action1 callback: each call passes its object, unchanged and unchecked, to
 * ForgetPayPwdOneActivity.enableGetCode.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ForgetPayPwdOneResultAction implements Action1 {
    private final ForgetPayPwdOneActivity activity;

    private ForgetPayPwdOneResultAction(ForgetPayPwdOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.enableGetCode(object);
    }

    public static Action1 create(ForgetPayPwdOneActivity activity) {
        return new ForgetPayPwdOneResultAction(activity);
    }
}
