/*
 * Rx error hook for OrderReminderPresenter.loadReminder that forwards the Throwable through
 * deliverLoadError to the view's onError.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class ReminderErrorAction implements Action1 {
    private final OrderReminderPresenter presenter;

    private ReminderErrorAction(OrderReminderPresenter orderReminderPresenter) {
        this.presenter = orderReminderPresenter;
    }

    public static Action1 create(OrderReminderPresenter orderReminderPresenter) {
        return new ReminderErrorAction(orderReminderPresenter);
    }

    @Override
    public void call(Object obj) {
        // The presenter later casts it to ApiException, so other error types fail there.
        OrderReminderPresenter.deliverLoadError(this.presenter, (Throwable) obj);
    }
}
