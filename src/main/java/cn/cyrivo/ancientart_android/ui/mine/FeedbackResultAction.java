/*
 * Raw RxJava Action1 that forwards each received object, uncast, to FeedbackActivity.hideKeyboard.
 * Obtain instances through create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class FeedbackResultAction implements Action1 {
    private final FeedbackActivity activity;

    private FeedbackResultAction(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.hideKeyboard(object);
    }

    public static Action1 create(FeedbackActivity activity) {
        return new FeedbackResultAction(activity);
    }
}
