/*
 * Adapts VipCenterActivity to an RxJava Action1 that sends each emitted value on to the activity's
 * trackHomeClick method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class VipCenterVipLevelAction implements Action1 {
    private final VipCenterActivity activity;

    private VipCenterVipLevelAction(VipCenterActivity vipCenterActivity) {
        this.activity = vipCenterActivity;
    }

    /**
     * Each call returns a new wrapper around the given activity, and the wrapper holds a strong
     * reference to it.
     */
    public static Action1 of(VipCenterActivity target) {
        return new VipCenterVipLevelAction(target);
    }

    private static Action1 newInstance(VipCenterActivity target) {
        return new VipCenterVipLevelAction(target);
    }

    @Override
    public void call(Object obj) {
        this.activity.trackHomeClick(obj);
    }
}
