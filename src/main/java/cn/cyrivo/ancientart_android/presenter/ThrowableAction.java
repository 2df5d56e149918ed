/*
 * Action1 attached with doOnError to AccountPresenter.qqOauthLogin. It passes the error to
 * showWarning, which casts it to ApiException for view.onQqAccountMissing.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class ThrowableAction implements Action1 {
	private final AccountPresenter presenter;

	private ThrowableAction(AccountPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(AccountPresenter presenter) {
		return new ThrowableAction(presenter);
	}

	private static Action1 wrap(AccountPresenter presenter) {
		return new ThrowableAction(presenter);
	}

	@Override
	public void call(Object obj) {
		presenter.showWarning((Throwable) obj);
	}
}
