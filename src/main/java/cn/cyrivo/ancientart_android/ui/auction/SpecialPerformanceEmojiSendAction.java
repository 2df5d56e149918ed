package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * Forwards each emitted value to the emoji-send analytics event; the raw Action1 type skips
 * compile-time type checks.
 */
final class SpecialPerformanceEmojiSendAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceEmojiSendAction(SpecialPerformanceActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(SpecialPerformanceActivity activity) {
        return new SpecialPerformanceEmojiSendAction(activity);
    }

    @Override
    public void call(Object o) {
        com.umeng.analytics.MobclickAgent.onEvent(activity, "SP_SEND_EMOJMSG");
    }
}
