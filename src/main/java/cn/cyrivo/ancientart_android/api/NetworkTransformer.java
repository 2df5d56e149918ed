/*
 * Stateless singleton Observable.Transformer that passes each composed Observable to
 * RxTransformers.networkTransform; networkTransformer returns it under an unchecked generic type.
 */
package cn.cyrivo.ancientart_android.api;

import rx.Observable;

final class NetworkTransformer implements Observable.Transformer {
    private static final NetworkTransformer INSTANCE = new NetworkTransformer();

    private NetworkTransformer() {
    }

    public static Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return RxTransformers.networkTransform((Observable) object);
    }
}
