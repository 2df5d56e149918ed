package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Forwards each emitted value to the voice-send analytics event; the raw Action1 type gives no
 * compile-time check.
 */
final class SpecialPerformanceVoiceSendAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceVoiceSendAction(SpecialPerformanceActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(SpecialPerformanceActivity activity) {
        return new SpecialPerformanceVoiceSendAction(activity);
    }

    @Override
    public void call(Object o) {
        com.umeng.analytics.MobclickAgent.onEvent(activity, "SP_SEND_VOICE");
    }
}
