/*
 * Flips the chat input between the voice button and the text field on each emission, using
 * voiceMsgButton's visibility as the current mode.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;

import rx.functions.Action1;

/**
 * Toggles between voice and text input (highlight 2 marks voice, -1 clears it); the raw type means
 * any Object is accepted here.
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
        // Only VISIBLE counts as voice mode; INVISIBLE or GONE both take the else branch, which
        // switches to voice.
        if (activity.voiceMsgButton.getVisibility() == View.VISIBLE) {
            // Both views change together, so exactly one input is shown after each call.
            activity.voiceMsgButton.setVisibility(View.GONE);
            activity.bottomView.msgEditText.setVisibility(View.VISIBLE);
            activity.bottomView.setHighlight(-1);
        } else {
            activity.voiceMsgButton.setVisibility(View.VISIBLE);
            activity.bottomView.msgEditText.setVisibility(View.GONE);
            activity.bottomView.setHighlight(2);
        }
    }
}
