/*
 * Casts each emitted value to RestResponse and returns that same object, so the stream's value is
 * kept; a non-RestResponse throws ClassCastException, while null passes.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.api.RestResponse;

import rx.functions.Func1;

final class SpecialPerformanceDataMapper implements Func1 {
    private static final SpecialPerformanceDataMapper INSTANCE = new SpecialPerformanceDataMapper();

    private SpecialPerformanceDataMapper() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return (RestResponse) o;
    }
}
