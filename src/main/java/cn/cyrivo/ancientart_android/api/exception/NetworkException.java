/*
 * Member-less Throwable that requireLogin and requireSession emit when isNetworkAvailable reports
 * false.
 */
package cn.cyrivo.ancientart_android.api.exception;

public class NetworkException extends Throwable {
}
