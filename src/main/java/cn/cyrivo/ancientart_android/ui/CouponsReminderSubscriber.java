package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

/**
 * Forwards each event, uncast, to the held dialog's closeDialog; every create call makes a
 * new instance bound to that dialog.
 */
final /* synthetic */ class CouponsReminderSubscriber implements Action1 {
    private final CouponsReminderDialog dialog;

    private CouponsReminderSubscriber(CouponsReminderDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(CouponsReminderDialog dialog) {
        return new CouponsReminderSubscriber(dialog);
    }

    private static Action1 newInstance(CouponsReminderDialog dialog) {
        return new CouponsReminderSubscriber(dialog);
    }

    @Override
    public void call(Object event) {
        this.dialog.closeDialog(event);
    }
}
