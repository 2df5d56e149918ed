/*
 * Forwards each emitted value, uncast, to the held activity's finishGuide. Every create call makes
 * a separate instance bound to that activity, and any value type is accepted because no cast is
 * made.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class GuideSubscriber implements Action1 {
    private final GuideActivity activity;

    private GuideSubscriber(GuideActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(GuideActivity activity) {
        return new GuideSubscriber(activity);
    }

    private static Action1 newInstance(GuideActivity activity) {
        return new GuideSubscriber(activity);
    }

    @Override
    public void call(Object event) {
        this.activity.finishGuide(event);
    }
}
