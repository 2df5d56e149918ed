/*
 * SuccessCallback for the type-1 login in AccountPresenter.loginByType. The MemberLoginVo produced
 * by MemberLoginMapper goes to onMemberLoggedIn, which hands it to view.onLoginSuccess.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;

final class LoginCallback implements SuccessCallback {
	private final AccountPresenter presenter;

	private LoginCallback(AccountPresenter presenter) {
		this.presenter = presenter;
	}

	public static SuccessCallback create(AccountPresenter presenter) {
		return new LoginCallback(presenter);
	}

	private static SuccessCallback wrap(AccountPresenter presenter) {
		return new LoginCallback(presenter);
	}

	@Override
	public void onSuccess(Object obj) {
		presenter.onMemberLoggedIn((MemberLoginVo) obj);
	}
}
