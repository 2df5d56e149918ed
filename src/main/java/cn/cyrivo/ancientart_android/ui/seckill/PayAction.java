/*
 * Runs as the RxJava subscriber that hands a payment-return event to SeckillWebFragmentNew.onPay.
 * It binds the fragment and the event when created, so the call runs on whatever thread the
 * observable delivers on, here the main thread.
 */
package cn.cyrivo.ancientart_android.ui.seckill;

import cn.cyrivo.ancientart_android.model.event.JavaScripEvent;

import rx.functions.Action1;

final class PayAction implements Action1 {
    private final SeckillWebFragmentNew fragment;
    private final JavaScripEvent event;

    private PayAction(SeckillWebFragmentNew fragment, JavaScripEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    public static Action1 create(SeckillWebFragmentNew fragment, JavaScripEvent event) {
        return new PayAction(fragment, event);
    }

    @Override
    public void call(Object obj) {
        fragment.onPay(this.event,obj);
    }
}
