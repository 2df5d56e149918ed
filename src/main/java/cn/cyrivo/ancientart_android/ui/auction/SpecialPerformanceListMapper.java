/*
 * Returns each emitted value cast to RestResponse, leaving the object unchanged; any other type
 * throws ClassCastException, and null passes.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.api.RestResponse;

import rx.functions.Func1;

final class SpecialPerformanceListMapper implements Func1 {
    private static final SpecialPerformanceListMapper INSTANCE = new SpecialPerformanceListMapper();

    private SpecialPerformanceListMapper() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return (RestResponse) o;
    }
}
