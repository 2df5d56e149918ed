/*
 * Fetches the reminder for one order by id and shows it on the view, routing a failed request to
 * the view's onError. Success goes through ReminderAction and errors through ReminderErrorAction,
 * both using the static deliver bridges because the show methods are private.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.OrderReminderResponse;
import cn.cyrivo.ancientart_android.view.MemberView.OrderReminderView;

import com.evlador.library.callback.ApiException;

public class OrderReminderPresenter extends BasePresenter<OrderReminderView> {
    public OrderReminderPresenter(OrderReminderView view) {
        super(view);
    }

    public void loadReminder(long id) {
        // doOnError fires as the error passes through, before it reaches the subscriber built by
        // createSubscriber.
        addSubscription(ApiManager.getInstance().getOrderReminder(id).doOnError(ReminderErrorAction.create(this)).subscribe(createSubscriber(ReminderAction.create(this))));
    }

    private void showLoadError(Throwable error) {
        // Requires an ApiException; any other Throwable makes this cast throw.
        this.view.onError((ApiException) error);
    }

    private void showReminder(OrderReminderResponse response) {
        this.view.showOrderReminder(response);
    }

    static void deliverReminder(OrderReminderPresenter presenter, OrderReminderResponse response) {
        presenter.showReminder(response);
    }

    static void deliverLoadError(OrderReminderPresenter presenter, Throwable error) {
        presenter.showLoadError(error);
    }
}
