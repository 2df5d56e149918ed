/*
 * Stateless Func1 in the map step of the type-1 login. It casts the item to MemberLoginResponse
 * and returns its MemberLoginVo through extractLoginVo.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.MemberLoginResponse;

import rx.functions.Func1;

final class MemberLoginMapper implements Func1 {
    private static final MemberLoginMapper INSTANCE = new MemberLoginMapper();

    private MemberLoginMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return AccountPresenter.extractLoginVo((MemberLoginResponse) obj);
    }
}
