/*
 * Rx map step of PaymentPresenter.requestOrderPaySecondary that reduces an OrderPayUnionResponse
 * to its tn via readOrderTnAlt.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.OrderPayUnionResponse;

import rx.functions.Func1;

final class OrderPayTnMapperSecondary implements Func1 {
    private static final OrderPayTnMapperSecondary INSTANCE = new OrderPayTnMapperSecondary();

    private OrderPayTnMapperSecondary() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        // The upstream must emit an OrderPayUnionResponse or this cast throws.
        return PaymentPresenter.readOrderTnAlt((OrderPayUnionResponse) obj);
    }
}
