/*
 * Mapping step for the mobile registration stream. Each result is cast to
 * MemberRegisterBindMobileResponse and whatever MobileRegisterPresenter.extractMemberLoginVo
 * returns is passed downstream. One stateless instance is shared.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.MemberRegisterBindMobileResponse;

import rx.functions.Func1;

final class MemberRegisterMapper implements Func1 {
    private static final MemberRegisterMapper instance = new MemberRegisterMapper();

    private MemberRegisterMapper() {
    }

    public static Func1 instance() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return MobileRegisterPresenter.extractMemberLoginVo((MemberRegisterBindMobileResponse) object);
    }
}
