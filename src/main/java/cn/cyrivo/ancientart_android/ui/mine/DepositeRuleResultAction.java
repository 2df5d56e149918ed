/*
 * Raw RxJava Action1 that passes each received object on to DepositeRuleActivity.onDepositClick.
 * It is built only through create, which returns the Action1 type.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class DepositeRuleResultAction implements Action1 {
    private final DepositeRuleActivity activity;

    private DepositeRuleResultAction(DepositeRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.onDepositClick(object);
    }

    public static Action1 create(DepositeRuleActivity activity) {
        return new DepositeRuleResultAction(activity);
    }
}
