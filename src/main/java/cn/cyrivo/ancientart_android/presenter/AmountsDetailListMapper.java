/*
 * Mapping step for loadFilteredAmounts. Each response is cast to AmountsDetailUpListResponse and
 * reduced to its amounts list by mapFilteredAmounts. The class holds no state, so one shared
 * instance serves every call.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.AmountsDetailUpListResponse;

import rx.functions.Func1;

final class AmountsDetailListMapper implements Func1 {
    private static final AmountsDetailListMapper instance = new AmountsDetailListMapper();

    private AmountsDetailListMapper() {
    }

    public static Func1 instance() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return AmountsPresenter.mapFilteredAmounts((AmountsDetailUpListResponse) object);
    }
}
