/*
 * Member-less Throwable that mapError turns into an ApiException with code 999999.
 */
package cn.cyrivo.ancientart_android.api.exception;

public class UserLogoutException extends Throwable {
}
