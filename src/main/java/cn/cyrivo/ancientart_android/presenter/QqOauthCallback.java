/*
 * SuccessCallback for AccountPresenter.qqOauthLogin. That chain has no map step, so the whole
 * MemberOauthQqResponse arrives here and goes through saveOauthResponse to view.onQqResponse.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberOauthQqResponse;

final class QqOauthCallback implements SuccessCallback {
	private final AccountPresenter presenter;

	private QqOauthCallback(AccountPresenter presenter) {
		this.presenter = presenter;
	}

	public static SuccessCallback create(AccountPresenter presenter) {
		return new QqOauthCallback(presenter);
	}

	private static SuccessCallback wrap(AccountPresenter presenter) {
		return new QqOauthCallback(presenter);
	}

	@Override
	public void onSuccess(Object obj) {
		presenter.saveOauthResponse((MemberOauthQqResponse) obj);
	}
}
