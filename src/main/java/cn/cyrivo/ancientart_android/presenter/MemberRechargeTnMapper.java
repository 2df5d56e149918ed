/*
 * Rx map function for PaymentPresenter.requestMemberRecharge that reduces a
 * MemberRechargeUnionResponse to its tn string.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.MemberRechargeUnionResponse;

import rx.functions.Func1;

final class MemberRechargeTnMapper implements Func1 {
    /**
     * Holds no state, so one shared instance serves every request.
     */
    private static final MemberRechargeTnMapper INSTANCE = new MemberRechargeTnMapper();

    private MemberRechargeTnMapper() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return PaymentPresenter.readRechargeTn((MemberRechargeUnionResponse) obj);
    }
}
