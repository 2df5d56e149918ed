/*
 * Passes each emitted value, uncast, to the held dialog's goToRedPage. Each create call gives a
 * new instance bound to that dialog, which the final field keeps reachable while the action is
 * held.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class CouponsReminderCallback implements Action1 {
    private final CouponsReminderDialog dialog;

    private CouponsReminderCallback(CouponsReminderDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(CouponsReminderDialog dialog) {
        return new CouponsReminderCallback(dialog);
    }

    private static Action1 newInstance(CouponsReminderDialog dialog) {
        return new CouponsReminderCallback(dialog);
    }

    @Override
    public void call(Object event) {
        this.dialog.goToRedPage(event);
    }
}
