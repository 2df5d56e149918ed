/*
 * Func1 holding one source Observable; given the Boolean from isNetworkAvailable, it calls
 * requireSession, which yields the source when true and a NetworkException error when false.
 * backgroundTransform creates one per composition.
 */
package cn.cyrivo.ancientart_android.api;

import rx.Observable;
import rx.functions.Func1;

final class LoginGuard implements Func1 {
    private final Observable observable;

    private LoginGuard(Observable observable) {
        this.observable = observable;
    }

    public static Func1 create(Observable observable) {
        return new LoginGuard(observable);
    }

    @Override
    public Object call(Object object) {
        return RxTransformers.requireSession(observable, (Boolean) object);
    }
}
