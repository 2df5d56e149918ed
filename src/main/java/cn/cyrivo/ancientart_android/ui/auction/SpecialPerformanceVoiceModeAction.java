package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Passes each emitted value straight to toggleVoiceMode; the raw type means any Object is accepted
 * here.
 */
final class SpecialPerformanceVoiceModeAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceVoiceModeAction(SpecialPerformanceActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(SpecialPerformanceActivity activity) {
        return new SpecialPerformanceVoiceModeAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.toggleVoiceMode(o);
    }
}
