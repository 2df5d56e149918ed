/*
 * Wraps a BaseActivity as an RxJava Observable.Transformer that passes each incoming observable to
 * the activity's ioSchedule and returns what that method produces.
 */
package cn.cyrivo.ancientart_android.base;

import rx.Observable;

final class ActivityTransformer implements Observable.Transformer {
    private final BaseActivity activity;

    private ActivityTransformer(BaseActivity activity) {
        this.activity = activity;
    }

    public static Observable.Transformer create(BaseActivity activity) {
        return new ActivityTransformer(activity);
    }

    @Override
    public Object call(Object observable) {
        return activity.ioSchedule((Observable) observable);
    }
}
