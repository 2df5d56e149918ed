/*
 * An Rx Action1 that casts each emitted value to CharSequence and hands it to
 * FillUserInfoActivity.onImageCodeTextChanged. A value of any other type fails the cast in call.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class FillUserInfoSecondTextAction implements Action1 {
    private final FillUserInfoActivity activity;

    private FillUserInfoSecondTextAction(FillUserInfoActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FillUserInfoActivity activity) {
        return new FillUserInfoSecondTextAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onImageCodeTextChanged((CharSequence) obj);
    }
}
