/*
 * An Rx Action1 that casts each emitted value to CharSequence and hands it to
 * FillUserInfoActivity.onUserTextChanged. A value of any other type fails the cast in call.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class FillUserInfoFirstTextAction implements Action1 {
    private final FillUserInfoActivity activity;

    private FillUserInfoFirstTextAction(FillUserInfoActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FillUserInfoActivity activity) {
        return new FillUserInfoFirstTextAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onUserTextChanged((CharSequence) obj);
    }
}
