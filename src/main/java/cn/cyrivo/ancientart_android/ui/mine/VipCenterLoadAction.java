/*
 * Lets VipCenterActivity serve as an RxJava Action1 by handing each emitted value to its
 * closeOnBack method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class VipCenterLoadAction implements Action1 {
    private final VipCenterActivity activity;

    private VipCenterLoadAction(VipCenterActivity vipCenterActivity) {
        this.activity = vipCenterActivity;
    }

    public static Action1 of(VipCenterActivity target) {
        return new VipCenterLoadAction(target);
    }

    private static Action1 newInstance(VipCenterActivity target) {
        return new VipCenterLoadAction(target);
    }

    @Override
    public void call(Object obj) {
        // The value goes straight to closeOnBack, one call per emission, with no filtering.
        this.activity.closeOnBack(obj);
    }
}
