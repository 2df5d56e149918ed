/*
 * Stateless singleton Func1 returned by retryHandler; it flat-maps the incoming stream of errors
 * through TokenErrorMapper via RxTransformers.flatMapTokenErrors.
 */
package cn.cyrivo.ancientart_android.api;

import rx.Observable;
import rx.functions.Func1;

final class FlatMapper implements Func1 {
    private static final FlatMapper INSTANCE = new FlatMapper();

    private FlatMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return RxTransformers.flatMapTokenErrors((Observable) object);
    }
}
