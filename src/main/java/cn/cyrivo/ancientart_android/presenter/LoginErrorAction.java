/*
 * Action1 attached with doOnError to the type-2 (encrypted password) login. It forwards the error
 * to handleLoginError, which casts it to ApiException for view.onLoginError.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class LoginErrorAction implements Action1 {
	private final AccountPresenter presenter;

	private LoginErrorAction(AccountPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(AccountPresenter presenter) {
		return new LoginErrorAction(presenter);
	}

	private static Action1 wrap(AccountPresenter presenter) {
		return new LoginErrorAction(presenter);
	}

	@Override
	public void call(Object obj) {
		presenter.handleLoginError((Throwable) obj);
	}
}
