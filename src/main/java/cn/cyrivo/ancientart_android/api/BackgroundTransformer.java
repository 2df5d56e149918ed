/*
 * Stateless singleton Observable.Transformer that passes each composed Observable to
 * RxTransformers.backgroundTransform; backgroundTransformer returns it under an unchecked generic
 * type.
 */
package cn.cyrivo.ancientart_android.api;

import rx.Observable;

final class BackgroundTransformer implements Observable.Transformer {
    private static final BackgroundTransformer INSTANCE = new BackgroundTransformer();

    private BackgroundTransformer() {
    }

    public static Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return RxTransformers.backgroundTransform((Observable) object);
    }
}
