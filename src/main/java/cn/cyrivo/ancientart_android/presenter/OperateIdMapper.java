/*
 * Stateless mapping step for the verifyCode stream, turning a MemberPasswordFindOneResponse into
 * its operate id through PhoneVerifyPresenter.operateIdOf.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.MemberPasswordFindOneResponse;

import rx.functions.Func1;

final class OperateIdMapper implements Func1<MemberPasswordFindOneResponse, Long> {
    private static final OperateIdMapper INSTANCE = new OperateIdMapper();

    private OperateIdMapper() {
    }

    /**
     * One shared instance serves every call because the mapper holds no state; it is returned as a
     * raw Func1.
     */
    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Long call(MemberPasswordFindOneResponse r) {
        return PhoneVerifyPresenter.operateIdOf(r);
    }
}
