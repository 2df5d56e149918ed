/*
 * Screen callbacks a presenter uses for loading state and error display.
 */
package cn.cyrivo.ancientart_android.base;

import com.evlador.library.callback.ApiException;

public interface BaseView {

	void showLoading();

	void showError(ApiException error);

	void hideLoading();
}
