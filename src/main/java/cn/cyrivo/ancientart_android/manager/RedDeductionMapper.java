/*
 * Adapts VersionManager.toRedDeduction to RxJava's Func1 so the red-deduction stream can convert
 * each DataResponse with map, using one shared instance because the mapper holds no state.
 */
package cn.cyrivo.ancientart_android.manager;

import cn.cyrivo.ancientart_android.model.DataResponse;
import cn.cyrivo.ancientart_android.model.RedDeductionResponse;

import rx.functions.Func1;

final class RedDeductionMapper implements Func1<DataResponse, RedDeductionResponse> {

    /**
     * The constructor is private, so every getInstance call returns this one object.
     */
    private static final RedDeductionMapper INSTANCE = new RedDeductionMapper();

    private RedDeductionMapper() {
    }

    public static Func1<DataResponse, RedDeductionResponse> getInstance() {
        return INSTANCE;
    }

    @Override
    public RedDeductionResponse call(DataResponse response) {
        return VersionManager.toRedDeduction(response);
    }


}
