/*
 * Shared stateless mapper in the password-reset stream that reduces a
 * MemberPasswordFindTwoResponse to its token through PasswordResetPresenter.tokenOf.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.MemberPasswordFindTwoResponse;

import rx.functions.Func1;

final class TokenMapper implements Func1<MemberPasswordFindTwoResponse, String> {
    private static final TokenMapper INSTANCE = new TokenMapper();

    private TokenMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(MemberPasswordFindTwoResponse r) {
        return PasswordResetPresenter.tokenOf(r);
    }
}
