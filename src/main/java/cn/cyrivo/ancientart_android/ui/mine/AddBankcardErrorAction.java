/*
 * Makes AddBankcardActivity an RxJava Action1 that records one Umeng analytics event for each
 * emitted value.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AddBankcardErrorAction implements Action1 {
    private final AddBankcardActivity activity;

    private AddBankcardErrorAction(AddBankcardActivity addBankcardActivity) {
        this.activity = addBankcardActivity;
    }

    public static Action1 of(AddBankcardActivity target) {
        return new AddBankcardErrorAction(target);
    }

    private static Action1 newInstance(AddBankcardActivity target) {
        return new AddBankcardErrorAction(target);
    }

    @Override
    public void call(Object obj) {
        // The activity is the Context for MobclickAgent.onEvent. The value itself is not sent, so
        // only the number of emissions is counted.
        com.umeng.analytics.MobclickAgent.onEvent(activity, "ABC_CHOOSE_BANK");
    }
}
