/*
 * Mapping step for loadAmounts. The response is cast to AmountsDetailUpListResponse and reduced to
 * its amounts list through mapAmounts, and one stateless instance is shared.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.AmountsDetailUpListResponse;

import rx.functions.Func1;

final class AmountsMapper implements Func1 {
    private static final AmountsMapper instance = new AmountsMapper();

    private AmountsMapper() {
    }

    public static Func1 instance() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return AmountsPresenter.mapAmounts((AmountsDetailUpListResponse) object);
    }
}
