package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;

import rx.functions.Action1;

/**
 * RxJava action scrolling the chat list to the warn message and hiding the warn button. It keeps
 * the activity referenced while subscribed.
 */
final class SpecialPerformanceScrollToWarnMessageAction implements Action1 {
    private final SpecialPerformanceActivity activity;

    private SpecialPerformanceScrollToWarnMessageAction(SpecialPerformanceActivity specialPerformanceActivity) {
        this.activity = specialPerformanceActivity;
    }

    public static Action1 create(SpecialPerformanceActivity specialPerformanceActivity) {
        return new SpecialPerformanceScrollToWarnMessageAction(specialPerformanceActivity);
    }

    @Override
    public void call(Object obj) {
        // A warnId from the launching intent takes precedence, else the id tagged by the latest own
        // SCREEN_WARN.
        SpecialPerformanceActivity a = this.activity;
        a.warnId = a.warnId.equals("-1") ? (String) a.warnButton.getTag() : a.warnId;
        a.warnId = a.warnId.trim();
        int warnPosition = -1;
        if (a.warnPositions.containsKey(a.warnId)) {
            warnPosition = a.warnPositions.get(a.warnId);
        }
        if (warnPosition != -1) {
            if (a.chatAdapter != null && a.chatAdapter.getTotalCount() >= warnPosition) {
                a.msgList.smoothScrollToPosition(warnPosition);
            }
        }
        a.warnId = "-1";
        a.warnButton.setVisibility(View.GONE);
    }
}
