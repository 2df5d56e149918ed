/*
 * Mapping step for loadDownAmounts. The response is cast to AmountsDetailUpListResponse and
 * reduced to its amounts list by mapDownAmounts. The class holds no state, so one shared instance
 * serves every call.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.AmountsDetailUpListResponse;

import rx.functions.Func1;

final class AmountsVoListMapper implements Func1 {
    private static final AmountsVoListMapper instance = new AmountsVoListMapper();

    private AmountsVoListMapper() {
    }

    public static Func1 instance() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return AmountsPresenter.mapDownAmounts((AmountsDetailUpListResponse) object);
    }
}
