/*
 * Wraps a BaseActivity as an RxJava Observable.Transformer that hands each incoming observable to
 * the activity's ioMainSchedule and returns whatever that method produces.
 */
package cn.cyrivo.ancientart_android.base;

import rx.Observable;

final class ActivityBindTransformer implements Observable.Transformer {
    private final BaseActivity activity;

    private ActivityBindTransformer(BaseActivity activity) {
        this.activity = activity;
    }

    public static Observable.Transformer create(BaseActivity activity) {
        return new ActivityBindTransformer(activity);
    }

    @Override
    public Object call(Object observable) {
        return activity.ioMainSchedule((Observable) observable);
    }
}
