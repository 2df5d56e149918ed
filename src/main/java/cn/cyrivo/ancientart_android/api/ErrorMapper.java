/*
 * Stateless singleton Func1 that casts its input to Throwable and returns RxTransformers.mapError
 * of it; errorHandler exposes it for onErrorResumeNext.
 */
package cn.cyrivo.ancientart_android.api;

import rx.functions.Func1;

final class ErrorMapper implements Func1 {
    private static final ErrorMapper INSTANCE = new ErrorMapper();

    private ErrorMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return RxTransformers.mapError((Throwable) object);
    }
}
