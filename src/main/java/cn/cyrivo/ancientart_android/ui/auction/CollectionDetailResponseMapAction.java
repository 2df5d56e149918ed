/*
 * Shared stateless Rx function that casts each value to RestResponse and returns it. A value of
 * any other type throws ClassCastException inside the stream, while null passes through as null.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.api.RestResponse;

import rx.functions.Func1;

final class CollectionDetailResponseMapAction implements Func1 {
    private static final CollectionDetailResponseMapAction INSTANCE = new CollectionDetailResponseMapAction();

    private CollectionDetailResponseMapAction() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return (RestResponse) obj;
    }
}
