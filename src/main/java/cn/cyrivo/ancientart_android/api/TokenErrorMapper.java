/*
 * Stateless singleton Func1 that casts each error to Throwable and returns
 * RxTransformers.mapTokenError, turning code -106 into a retry signal and re-emitting others.
 */
package cn.cyrivo.ancientart_android.api;

import rx.functions.Func1;

final class TokenErrorMapper implements Func1 {
    private static final TokenErrorMapper INSTANCE = new TokenErrorMapper();

    private TokenErrorMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return RxTransformers.mapTokenError((Throwable) object);
    }
}
