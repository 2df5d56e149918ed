/*
 * Casts each emitted value to RestResponse and returns the same object; a value of another type
 * throws ClassCastException, while null passes.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.api.RestResponse;

import rx.functions.Func1;

final class SpecialPerformanceStatusMapper implements Func1 {
    private static final SpecialPerformanceStatusMapper INSTANCE = new SpecialPerformanceStatusMapper();

    private SpecialPerformanceStatusMapper() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return (RestResponse) o;
    }
}
