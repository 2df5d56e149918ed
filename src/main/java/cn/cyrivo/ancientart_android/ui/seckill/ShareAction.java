/*
 * Subscriber that asks SeckillWebFragmentNew to show its share dialog when the observable emits.
 * requestShare creates it and delivers that emission on the main thread.
 */
package cn.cyrivo.ancientart_android.ui.seckill;

import rx.functions.Action1;

final class ShareAction implements Action1 {
    private final SeckillWebFragmentNew fragment;

    private ShareAction(SeckillWebFragmentNew fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(SeckillWebFragmentNew fragment) {
        return new ShareAction(fragment);
    }

    @Override
    public void call(Object obj) {
        fragment.showShareDialog(obj);
    }
}
