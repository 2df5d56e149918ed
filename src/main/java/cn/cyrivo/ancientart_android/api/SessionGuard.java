/*
 * Func1 holding one source Observable; given the Boolean from isNetworkAvailable, it calls
 * requireLogin, which yields the source when true and a NetworkException error when false.
 * networkTransform creates one per composition.
 */
package cn.cyrivo.ancientart_android.api;

import rx.Observable;
import rx.functions.Func1;

final class SessionGuard implements Func1 {
    private final Observable observable;

    private SessionGuard(Observable observable) {
        this.observable = observable;
    }

    public static Func1 create(Observable observable) {
        return new SessionGuard(observable);
    }

    @Override
    public Object call(Object object) {
        return RxTransformers.requireLogin(observable, (Boolean) object);
    }
}
