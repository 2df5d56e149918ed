/*
 * Action1 attached with doOnError to the type-1 login in AccountPresenter.loginByType. It passes
 * the error to handleAgentError, which casts it to ApiException for the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class AgentErrorAction implements Action1 {
	private final AccountPresenter presenter;

	private AgentErrorAction(AccountPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(AccountPresenter presenter) {
		return new AgentErrorAction(presenter);
	}

	private static Action1 wrap(AccountPresenter presenter) {
		return new AgentErrorAction(presenter);
	}

	@Override
	public void call(Object obj) {
		presenter.handleAgentError((Throwable) obj);
	}
}
