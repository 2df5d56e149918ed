/*
 * Mapping step for loadRedPackets. The response is cast to AmountsRedPacketDetailResponse and
 * reduced to its data list by mapRedPackets, and one stateless instance is shared.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.AmountsRedPacketDetailResponse;

import rx.functions.Func1;

final class RedPacketMapper implements Func1 {
    private static final RedPacketMapper instance = new RedPacketMapper();

    private RedPacketMapper() {
    }

    public static Func1 instance() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return AmountsPresenter.mapRedPackets((AmountsRedPacketDetailResponse) object);
    }
}
