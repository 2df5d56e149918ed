/*
 * Rx map function for PaymentPresenter.requestMemberRechargeSecondary that reduces a
 * MemberRechargeUnionResponse to its tn through readRechargeTnAlt.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.MemberRechargeUnionResponse;

import rx.functions.Func1;

final class MemberRechargeTnMapperSecondary implements Func1 {
    private static final MemberRechargeTnMapperSecondary INSTANCE = new MemberRechargeTnMapperSecondary();

    private MemberRechargeTnMapperSecondary() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        // The upstream must emit a MemberRechargeUnionResponse; any other value makes this cast
        // throw.
        return PaymentPresenter.readRechargeTnAlt((MemberRechargeUnionResponse) obj);
    }
}
