/*
 * Success callback for OrderReminderPresenter.loadReminder that passes the OrderReminderResponse
 * to the view's showOrderReminder.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.OrderReminderResponse;

final class ReminderAction implements SuccessCallback {
    private final OrderReminderPresenter presenter;

    private ReminderAction(OrderReminderPresenter orderReminderPresenter) {
        this.presenter = orderReminderPresenter;
    }

    public static SuccessCallback create(OrderReminderPresenter orderReminderPresenter) {
        return new ReminderAction(orderReminderPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // The static bridge is needed because showReminder is private; the emitted value must be
        // an OrderReminderResponse or the cast throws.
        OrderReminderPresenter.deliverReminder(this.presenter, (OrderReminderResponse) obj);
    }
}
