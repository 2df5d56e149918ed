package cn.cyrivo.ancientart_android.ui.auction;

import rx.functions.Action1;

/**
 * RxJava action hiding the keyboard, sending the typed text and clearing the edit box. It keeps
 * the activity referenced while subscribed.
 */
final class SpecialPerformanceSendTypedTextAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceSendTypedTextAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceSendTypedTextAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        com.evlador.library.util.KeyboardUtil.hideSoftInput(this.activity);
        this.activity.sendChatMessage(this.activity.bottomView.msgEditText.getText().toString());
        this.activity.bottomView.msgEditText.setText("");
    }
}
