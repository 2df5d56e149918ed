/*
 * Receives the result of a request once a presenter's subscriber sees success.
 */
package cn.cyrivo.ancientart_android.base;

public interface SuccessCallback<T> {

	void onSuccess(T result);
}
