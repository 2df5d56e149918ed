package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * RxJava action toggling the other-message panel with the voice button on each emitted value. It keeps the activity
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
        this.activity.bottomView.toggleOtherMsgPanel(this.activity.voiceMsgButton);
    }
}
