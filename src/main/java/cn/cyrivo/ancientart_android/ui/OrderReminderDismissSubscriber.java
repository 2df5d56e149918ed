package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

/**
 * Forwards each event to the held dialog's onCloseReminder; create returns a new instance
 * bound to that dialog on every call.
 */
final /* synthetic */ class OrderReminderDismissSubscriber implements Action1 {
    private final OrderReminderDialog dialog;

    private OrderReminderDismissSubscriber(OrderReminderDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(OrderReminderDialog dialog) {
        return new OrderReminderDismissSubscriber(dialog);
    }

    private static Action1 newInstance(OrderReminderDialog dialog) {
        return new OrderReminderDismissSubscriber(dialog);
    }

    @Override
    public void call(Object event) {
        this.dialog.onCloseReminder(event);
    }
}
