/*
 * SuccessCallback for the type-2 login in AccountPresenter.loginByType. It receives the
 * MemberLoginVo mapped by LoginResponseMapper and calls saveMemberLogin, which only forwards it to
 * view.onLoginSuccess.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;

final class MemberLoginCallback implements SuccessCallback {
	private final AccountPresenter presenter;

	private MemberLoginCallback(AccountPresenter presenter) {
		this.presenter = presenter;
	}

	public static SuccessCallback create(AccountPresenter presenter) {
		return new MemberLoginCallback(presenter);
	}

	private static SuccessCallback wrap(AccountPresenter presenter) {
		return new MemberLoginCallback(presenter);
	}

	@Override
	public void onSuccess(Object obj) {
		presenter.saveMemberLogin((MemberLoginVo) obj);
	}
}
