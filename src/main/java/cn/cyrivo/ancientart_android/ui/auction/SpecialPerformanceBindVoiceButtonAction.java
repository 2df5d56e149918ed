package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * RxJava action forwarding each emitted value, uncast, to bindVoiceButton. It keeps the activity
 * referenced while subscribed.
 */
final class SpecialPerformanceBindVoiceButtonAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceBindVoiceButtonAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceBindVoiceButtonAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.bindVoiceButton(obj);
    }
}
