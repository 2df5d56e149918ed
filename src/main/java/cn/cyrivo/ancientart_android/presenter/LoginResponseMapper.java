/*
 * Stateless Func1 in the map step of the type-2 login. It casts the item to MemberLoginResponse
 * and returns its MemberLoginVo through extractLoginResult.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.MemberLoginResponse;

import rx.functions.Func1;

final class LoginResponseMapper implements Func1 {
    private static final LoginResponseMapper INSTANCE = new LoginResponseMapper();

    private LoginResponseMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return AccountPresenter.extractLoginResult((MemberLoginResponse) obj);
    }
}
