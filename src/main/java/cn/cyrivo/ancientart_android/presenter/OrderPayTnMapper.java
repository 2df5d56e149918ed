/*
 * Rx map step of PaymentPresenter.requestOrderPay that reduces an OrderPayUnionResponse to its tn
 * string via readOrderTn.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.OrderPayUnionResponse;

import rx.functions.Func1;

final class OrderPayTnMapper implements Func1 {
    /**
     * Stateless, so one instance is shared by every request.
     */
    private static final OrderPayTnMapper INSTANCE = new OrderPayTnMapper();

    private OrderPayTnMapper() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return PaymentPresenter.readOrderTn((OrderPayUnionResponse) obj);
    }
}
